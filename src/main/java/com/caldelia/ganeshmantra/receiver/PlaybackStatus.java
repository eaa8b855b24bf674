/*
 * The two playback states, playing or paused.
 */
package com.caldelia.ganeshmantra.receiver;

public enum PlaybackStatus {
    PLAYING,
    PAUSED
}
