package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's Timeline (library not available in the version the app calls); the
 * app only receives it in Player.EventListener.onTimelineChanged.
 */
public abstract class Timeline {
}
