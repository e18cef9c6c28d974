package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2's MediaSource (library not available in the version the app calls):
 * what a player is prepared with.
 */
public interface MediaSource {
}
