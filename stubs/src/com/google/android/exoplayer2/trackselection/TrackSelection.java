package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2's TrackSelection (library not available in the version the app
 * calls): only its Factory type is used.
 */
public interface TrackSelection {

    interface Factory {
    }
}
