package com.caldelia.ganeshmantra;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.view.View;

import com.caldelia.ganeshmantra.receiver.MediaPlayerService;
import com.caldelia.ganeshmantra.receiver.UtilClass;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part for the screen's tests: media that plays for a second, known by its offset in
 * the package, and a process whose shared state starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected GaneshJiBhajanApplication app;
    protected ActivityController<MainNewActivity> controller;
    protected MainNewActivity activity;

    @Before
    public void setUpHost() {
        app = (GaneshJiBhajanApplication) RuntimeEnvironment.getApplication();
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        UtilClass.playing = false;
        UtilClass.pause = false;
        UtilClass.repeatCount = 1;
        UtilClass.maxCount = 100000;
        UtilClass.counter = "1";
        UtilClass.btnStatus = "pause";
    }

    protected MainNewActivity start() {
        controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** The host's part of a bind: the created service answers the screen's bind with its binder. */
    protected ServiceController<MediaPlayerService> hostService() {
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
        return service;
    }

    /** A tap, then the main thread runs what it posted (ButterKnife takes one tap at a time). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static DataSource asset(String name) throws Exception {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(name)) {
            return DataSource.toDataSource("offset " + afd.getStartOffset());
        }
    }
}
