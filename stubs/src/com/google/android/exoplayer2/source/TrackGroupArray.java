package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's TrackGroupArray (library not available in the version the app
 * calls); the app only receives it in Player.EventListener.onTracksChanged.
 */
public final class TrackGroupArray {
}
