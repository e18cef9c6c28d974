package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (library not available in the version the app
 * calls). No media engine: it keeps the player's state (prepared source, play-when-ready, volume,
 * listeners) and reports state changes to its listeners on the main thread, as the real player
 * does: prepare() makes it READY, stop() IDLE and drops the source.
 */
public class SimpleExoPlayer implements Player {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> mListeners = new CopyOnWriteArrayList<>();
    private MediaSource mMediaSource;
    private boolean mPlayWhenReady;
    private int mPlaybackState = STATE_IDLE;
    private float mVolume = 1f;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        mMediaSource = mediaSource;
        setPlaybackState(STATE_READY);
    }

    /** Stand-in only: the source last prepared, null when none or after stop(). */
    public MediaSource getMediaSource() {
        return mMediaSource;
    }

    @Override
    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady != playWhenReady) {
            mPlayWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return mPlaybackState;
    }

    /** The stand-in plays nothing, so it has no position to move. */
    @Override
    public void seekTo(long positionMs) {
    }

    public void setVolume(float volume) {
        mVolume = volume;
    }

    public float getVolume() {
        return mVolume;
    }

    @Override
    public void stop() {
        mMediaSource = null;
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        mListeners.clear();
    }

    private void setPlaybackState(int playbackState) {
        if (mPlaybackState != playbackState) {
            mPlaybackState = playbackState;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        final boolean playWhenReady = mPlayWhenReady;
        final int playbackState = mPlaybackState;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : mListeners) {
                    listener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }
        });
    }
}
