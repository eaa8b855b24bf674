/*
 * Loops one asset track and shares its state with the screen through static UtilClass fields:
 * pause and maxCount are read here, while playing, btnStatus, repeatCount and counter are written
 * here. A start command and the broadcast registered in onCreate both lead to playOrPause. The
 * player is built on the first play and then reused; each completion either restarts it or ends
 * the round, then reports the count and the button state by broadcast.
 */
package com.caldelia.ganeshmantra.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.caldelia.ganeshmantra.MainNewActivity;

/**
 * Plays the mantra in a loop and counts its repetitions in UtilClass. UtilClass.pause, read on each
 * start command and each Broadcast_PLAY_NEW_AUDIO, tells pause from play.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Handed to every client that binds; getService then gives that client this running instance.
     */
    private final IBinder iBinder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    /**
     * Starts as PAUSED so the first play is not cut short by the PLAYING check in playMedia.
     */
    private PlaybackStatus playbackStatus = PlaybackStatus.PAUSED;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * The intent's extras are ignored: the command is read from UtilClass.pause.
     */
    private BroadcastReceiver playNewAudio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            playOrPause();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(playNewAudio, new IntentFilter(MainNewActivity.Broadcast_PLAY_NEW_AUDIO));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        playOrPause();
        // Not sticky: if the process is killed, the service is not recreated until another start
        // command arrives.
        return START_NOT_STICKY;
    }

    private void playOrPause() {
        if (UtilClass.pause) {
            pauseMedia();
        } else {
            playMedia();
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        try {
            AssetFileDescriptor afd = getAssets().openFd("mantra.ogg");
            // The offset and length select the track inside the packaged asset; the descriptor may
            // be closed once setDataSource returns.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playMedia() {
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
        // A second play while already playing returns here and leaves the player and the count as
        // they are.
        if (playbackStatus == PlaybackStatus.PLAYING) {
            return;
        }
        // A round that reached its limit is over: the next play starts a new one from 1.
        if (UtilClass.repeatCount >= UtilClass.maxCount) {
            // For example, with maxCount 11 and repeatCount 11 after a finished round, play sets
            // both back to 1 before starting.
            UtilClass.repeatCount = 1;
            UtilClass.counter = "1";
        }
        mediaPlayer.start();
        setStatus(PlaybackStatus.PLAYING);
    }

    private void pauseMedia() {
        // MediaPlayer.pause is called only on a started player; the status becomes PAUSED either
        // way, so the shared flags follow the request.
        if (playbackStatus == PlaybackStatus.PLAYING) {
            mediaPlayer.pause();
        }
        setStatus(PlaybackStatus.PAUSED);
    }

    private void setStatus(PlaybackStatus status) {
        playbackStatus = status;
        // playing and btnStatus change together here: btnStatus reads play while playing and pause
        // otherwise.
        UtilClass.playing = status == PlaybackStatus.PLAYING;
        UtilClass.btnStatus = UtilClass.playing ? "play" : "pause";
    }

    /**
     * Each finished repetition is counted; the mantra plays again until the count reaches maxCount.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // With maxCount 11, a completion at count 10 raises it to 11 and restarts; the next
        // completion, at 11, ends the round, so there are eleven plays counting from 1.
        if (UtilClass.repeatCount < UtilClass.maxCount) {
            UtilClass.repeatCount++;
            UtilClass.counter = String.valueOf(UtilClass.repeatCount);
            mp.start();
        } else {
            setStatus(PlaybackStatus.PAUSED);
        }
        // Sent after every completion, including the last: buttonStatus is playEnable while the
        // round goes on and pauseEnable once it has ended.
        Intent intent = new Intent("com.ganeshjibhajan");
        intent.putExtra("counterValue", UtilClass.counter);
        intent.putExtra("buttonStatus", UtilClass.playing ? "playEnable" : "pauseEnable");
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Leaves the shared flags saying paused once the service is gone, and undoes the
        // registration made in onCreate.
        setStatus(PlaybackStatus.PAUSED);
        unregisterReceiver(playNewAudio);
    }
}
