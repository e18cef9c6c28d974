package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2's PlaybackParameters (library not available in the version the app
 * calls); the app only receives it in Player.EventListener.onPlaybackParametersChanged.
 */
public final class PlaybackParameters {
}
