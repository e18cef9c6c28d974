package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelector (library not available in the version the app calls).
 */
public abstract class TrackSelector {
}
