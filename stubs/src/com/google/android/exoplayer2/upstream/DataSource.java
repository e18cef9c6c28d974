package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DataSource (library not available in the version the app calls):
 * only its Factory type is used.
 */
public interface DataSource {

    interface Factory {
    }
}
