/*
 * Drives MainNewActivity through Robolectric and checks its effects from outside: logs, toasts,
 * view state, and the intents it starts, which are read back from the application's queue. The
 * cases cover the ads and tracker at start, the update receiver across pause and resume, the bell
 * and conch players, the lyrics toggle, share and store links with and without a market app, the
 * More menu, and clearing ButterKnife bindings.
 */
package com.caldelia.ganeshmantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;

import com.caldelia.ganeshmantra.receiver.UtilClass;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class MainNewActivityTest extends AppTest {

    private static final String STORE = "http://play.google.com/store/apps/details?id=com.caldelia.ganeshmantra";
    private static final String MARKET = "market://details?id=com.caldelia.ganeshmantra";

    /**
     * Each call takes the oldest started intent off the queue, so reads must follow the order in
     * which the screen started them.
     */
    private String nextUrl() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    /**
     * Sharing goes through a chooser that wraps a plain-text send whose text is the store web
     * page.
     */
    private void assertShareChooser() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void startShowsTheScreenWithItsAdsAndTracker() {
        start();
        // The first log on this tag records init with the key from resources.
        assertEquals("init " + app.getString(R.string.onaudiance_key), ShadowLog.getLogsForTag("OneAudience").get(0).msg);
        assertEquals("Ad", activity.adView.getText().toString());
        // The toast with the unit id comes from the interstitial's show; its load completes in a
        // task posted to the main looper, which start runs by idling.
        assertEquals("Ad " + app.getString(R.string.interstitial_banner_ad_unit_id), ShadowToast.getTextOfLatestToast());
        // The screen holds the application's tracker, which getDefaultTracker creates once and
        // then returns each time.
        assertSame(app.getDefaultTracker(), ReflectionHelpers.getField(activity, "mTracker"));
        assertTrue(activity.flipper1.isFlipping());
    }

    @Test
    public void resumeRebuildsTheScreenAndTheReceiverFollowsTheLifecycle() {
        start();
        // The same broadcast is sent twice: first while the screen is stopped, then after it
        // resumes.
        Intent update = new Intent("com.ganeshjibhajan").putExtra("counterValue", "9").putExtra("buttonStatus", "pauseEnable");
        UtilClass.counter = "7";
        UtilClass.btnStatus = "play";
        controller.pause().stop();
        app.sendBroadcast(update);
        idle();
        // While the screen is stopped, the broadcast changes nothing and the initial Count:1 text,
        // with no space, stays.
        assertEquals("Count:1", activity.totalcount.getText().toString());

        controller.start().resume();
        // Resume rebuilds the screen from UtilClass, not from the missed broadcast: counter 7
        // gives Count:7, and btnStatus play shows the pause button.
        assertEquals("Count:7", activity.totalcount.getText().toString());
        assertEquals(View.VISIBLE, activity.btnStatepause.getVisibility());
        assertEquals(View.GONE, activity.btnStatePlay.getVisibility());
        app.sendBroadcast(update);
        idle();
        // Broadcast updates write Count: with a space, and pauseEnable shows the play button.
        assertEquals("Count: 9", activity.totalcount.getText().toString());
        assertEquals(View.VISIBLE, activity.btnStatePlay.getVisibility());
        assertEquals(View.GONE, activity.btnStatepause.getVisibility());

        // With the flag set and the host answering the bind, the recreated instance also reports
        // itself bound.
        activity.serviceBound = true;
        hostService();
        controller.recreate();
        assertNotEquals(activity, controller.get());
        assertTrue(controller.get().serviceBound);
    }

    @Test
    public void bellAndConchPlayTheirSounds() throws Exception {
        start();
        click(activity.ibBell);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mPlayerBell).getState());
        // asset() turns the file's offset in the package into a data source, so equality means the
        // player was given that asset.
        assertEquals(asset("bell.ogg"), shadowOf(activity.mPlayerBell).getDataSource());
        // Tapping the bell starts only the bell player; the conch player is already prepared but
        // not started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.mPlayerCounch).getState());
        click(activity.ibCounch);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mPlayerCounch).getState());
        assertEquals(asset("conch.ogg"), shadowOf(activity.mPlayerCounch).getDataSource());
    }

    @Test
    public void aartiTogglesTheLyrics() {
        start();
        click(activity.rlAarti);
        assertEquals(View.VISIBLE, activity.llLyricslayout.getVisibility());
        // INVISIBLE rather than GONE keeps the hidden layout's space; the second tap restores both
        // layouts and the label.
        assertEquals(View.INVISIBLE, activity.llMedialayout.getVisibility());
        assertEquals(app.getString(R.string.str_hideaarti), activity.tvShowaarti.getText().toString());
        click(activity.rlAarti);
        assertEquals(View.INVISIBLE, activity.llLyricslayout.getVisibility());
        assertEquals(View.VISIBLE, activity.llMedialayout.getVisibility());
        assertEquals(app.getString(R.string.str_showaarti), activity.tvShowaarti.getText().toString());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        start();
        click(activity.ivShare);
        assertShareChooser();
    }

    @Test
    public void moreAppsOpensTheMarket() {
        start();
        click(activity.moreapps);
        assertEquals(MARKET, nextUrl());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAMarket() {
        // With activity checking on, starting an intent that nothing resolves fails; only the web
        // store link has a browser, so the market link must fall back to it.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        start();
        click(activity.moreapps);
        assertEquals(STORE, nextUrl());
        click(activity.rlMore);
        // The menu's second item, which opens the market link, takes the same fallback as the
        // more-apps button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(STORE, nextUrl());
    }

    @Test
    public void moreMenuSharesRatesAndFindsMoreApps() {
        start();
        click(activity.rlMore);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // There are three items, in order: share, the market page, and the more-apps link from
        // resources.
        assertEquals(3, items.getCount());
        assertEquals("Share This App!", items.getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        assertShareChooser();
        shadowOf(menu).clickOnItem(1);
        assertEquals(MARKET, nextUrl());
        shadowOf(menu).clickOnItem(2);
        assertEquals(app.getString(R.string.play_more_apps), nextUrl());
    }

    @Test
    public void unbindClearsTheBindingsOnce() {
        start();
        View play = activity.btnStatePlay;
        // Binding again gives an Unbinder for this bind; unbinding nulls the bound fields and
        // removes the click listeners.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.btnStatePlay);
        assertNull(activity.adView);
        assertFalse(play.hasOnClickListeners());
        try {
            // A second unbind on the same Unbinder throws IllegalStateException.
            unbinder.unbind();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Bindings already cleared.", expected.getMessage());
        }
    }
}
