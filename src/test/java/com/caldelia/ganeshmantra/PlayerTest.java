/*
 * Each sound counts as one second long, so letting the main looper's clock run n seconds gives n
 * completions and n count updates while the round lasts. setUp starts the screen and creates one
 * service per test, and tap forwards any start command a tap produced to that service. The
 * assertions read the count text, the shared UtilClass flags and which button is visible.
 */
package com.caldelia.ganeshmantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldelia.ganeshmantra.receiver.MediaPlayerService;
import com.caldelia.ganeshmantra.receiver.UtilClass;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The screen's buttons and MediaPlayerService. The test does only the host's
 * part: it creates the service, answers the screen's bind with its binder and delivers each start
 * command the screen sends.
 */
public class PlayerTest extends AppTest {

    /**
     * One instance per test, so start commands and the screen's broadcasts reach the same player.
     */
    private ServiceController<MediaPlayerService> service;
    private ComponentName name;

    @Before
    public void setUp() {
        start();
        name = new ComponentName(app, MediaPlayerService.class);
        service = hostService();
    }

    private void tap(View view) {
        click(view);
        // This is null when the tap started no service, as when a bound screen pauses by
        // broadcast; then nothing is forwarded.
        Intent started = shadowOf(app).getNextStartedService();
        if (started != null) {
            assertEquals(name, started.getComponent());
            // Flags 0 and start id 1; the command runs playOrPause, which reads UtilClass.pause.
            service.withIntent(started).startCommand(0, 1);
        }
    }

    private void playFor(int seconds) {
        // Advances the looper clock, running each completion posted 1000 ms after a start;
        // playFor(3) from count 1 ends at Count: 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String count() {
        return activity.totalcount.getText().toString();
    }

    @Test
    public void playStartsAndBindsTheService() {
        tap(activity.btnStatePlay);
        assertTrue(UtilClass.playing);
        // The bind succeeds because hostService registered the service's binder for this
        // component.
        assertTrue(activity.serviceBound);
        assertEquals(View.VISIBLE, activity.btnStatepause.getVisibility());
        assertEquals(View.GONE, activity.btnStatePlay.getVisibility());
        assertEquals(View.VISIBLE, activity.rlTotalcount.getVisibility());
    }

    @Test
    public void eachRepetitionRaisesTheCount() {
        tap(activity.btnStatePlay);
        playFor(1);
        // One second is one completion, so count 1 becomes 2.
        assertEquals("Count: 2", count());
        playFor(2);
        assertEquals("Count: 4", count());
        assertEquals(View.VISIBLE, activity.btnStatepause.getVisibility());
    }

    @Test
    public void pauseAndResumeByBroadcastOnceBound() {
        tap(activity.btnStatePlay);
        playFor(2);
        tap(activity.btnStatepause);
        assertFalse(UtilClass.playing);
        assertEquals("pause", UtilClass.btnStatus);
        playFor(5);
        // Two completions took the count to 3; no completion fires while paused, so five more
        // seconds leave it at 3.
        assertEquals("Count: 3", count());

        tap(activity.btnStatePlay);
        assertTrue(UtilClass.playing);
        assertEquals("play", UtilClass.btnStatus);
        playFor(1);
        // Play resumes the paused round instead of resetting it, since 3 is below maxCount 100000.
        assertEquals("Count: 4", count());
    }

    @Test
    public void pauseAndResumeByStartCommandWhileUnbound() {
        // With binding refused, the screen stays unbound, so pause also has to reach the service
        // as a start command.
        shadowOf(app).declareComponentUnbindable(name);
        tap(activity.btnStatePlay);
        assertTrue(UtilClass.playing);
        tap(activity.btnStatepause);
        assertFalse(activity.serviceBound);
        assertFalse(UtilClass.playing);
        playFor(3);
        // No completion ran, so no broadcast came and the initial text, with no space, remains.
        assertEquals("Count:1", count());
        tap(activity.btnStatePlay);
        assertTrue(UtilClass.playing);
    }

    @Test
    public void repeatLimitStopsTheRoundAndTheNextPlayStartsAgain() {
        click(activity.tvEleven);
        // Choosing 11 sets the limit, shows the count row and turns only the chosen option red.
        assertEquals("Repeat: 11", activity.repeatation.getText().toString());
        assertEquals(View.VISIBLE, activity.rlTotalcount.getVisibility());
        int red = app.getResources().getColor(R.color.color_red);
        int white = app.getResources().getColor(R.color.color_white);
        assertEquals(red, activity.tvEleven.getCurrentTextColor());
        assertEquals(white, activity.tvTwentyone.getCurrentTextColor());
        assertEquals(white, activity.tvFiftyone.getCurrentTextColor());
        assertEquals(white, activity.tvHundredeight.getCurrentTextColor());

        tap(activity.btnStatePlay);
        // Ten completions take the count from 1 to 11 while play goes on; the eleventh completion
        // finds 11 at the limit and ends the round.
        playFor(10);
        assertEquals("Count: 11", count());
        assertTrue(UtilClass.playing);
        playFor(1);
        assertFalse(UtilClass.playing);
        assertEquals("Count: 11", count());
        // The last broadcast's pauseEnable brings the play button back.
        assertEquals(View.VISIBLE, activity.btnStatePlay.getVisibility());
        assertEquals(View.GONE, activity.btnStatepause.getVisibility());
        playFor(5);
        assertEquals("Count: 11", count());

        tap(activity.btnStatePlay);
        // playMedia restarts the count at 1 because it had reached the limit.
        assertEquals("1", UtilClass.counter);
        playFor(1);
        assertEquals("Count: 2", count());
    }

    @Test
    public void aRepeatChoiceTakesEffectOnTheRunningRound() {
        tap(activity.btnStatePlay);
        playFor(30);
        // After 30 seconds the count is 31, under the default limit of 100000.
        click(activity.tvTwentyone);
        assertEquals("Repeat: 21", activity.repeatation.getText().toString());
        playFor(20);
        // Count: 21 after 20 seconds, with play still on, means the choice set the count back to 1
        // without stopping; the next completion then ends the round.
        assertEquals("Count: 21", count());
        assertTrue(UtilClass.playing);
        playFor(1);
        assertFalse(UtilClass.playing);
        assertEquals("Count: 21", count());
    }

    @Test
    public void exitStopsTheServiceAndClosesTheScreen() {
        tap(activity.btnStatePlay);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Yes unbinds the single connection, stops the service from inside and finishes the
        // screen.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogsNegativeButtonOnlyClosesIt() {
        tap(activity.btnStatePlay);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // No only dismisses the dialog; the service keeps running and playing stays true.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(UtilClass.playing);
    }
}
