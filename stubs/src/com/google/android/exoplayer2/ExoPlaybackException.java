package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's ExoPlaybackException (library not available in the version the app
 * calls); the app only receives it in Player.EventListener.onPlayerError.
 */
public final class ExoPlaybackException extends Exception {
}
