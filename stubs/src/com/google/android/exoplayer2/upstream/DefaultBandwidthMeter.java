package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2's DefaultBandwidthMeter (library not available in the version the app
 * calls); it measures nothing.
 */
public final class DefaultBandwidthMeter {
}
