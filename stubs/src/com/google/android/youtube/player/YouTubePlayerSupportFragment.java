package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (the YouTube service
 * can't be had here). initialize() hands the listener, on the main thread, a player that takes
 * the style, the video id and full-screen changes; the fragment's view shows which video the
 * player holds and how.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView mText;
    private final StandInPlayer mPlayer = new StandInPlayer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mText = new TextView(inflater.getContext());
        mText.setBackgroundColor(Color.BLACK);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        // Like the real player, taps on it are its own.
        mText.setClickable(true);
        mPlayer.show();
        return mText;
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerSupportFragment.this, mPlayer, false);
            }
        });
    }

    private class StandInPlayer implements YouTubePlayer {
        private PlayerStyle mStyle = PlayerStyle.DEFAULT;
        private String mVideoId;
        private boolean mFullscreen;

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            mStyle = style;
            show();
        }

        @Override
        public void loadVideo(String videoId) {
            mVideoId = videoId;
            show();
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            mFullscreen = fullscreen;
            show();
        }

        void show() {
            if (mText != null) {
                mText.setText("YouTube video: " + (mVideoId == null ? "none" : mVideoId)
                        + "\nStyle: " + mStyle + (mFullscreen ? "\nFull screen" : ""));
            }
        }
    }
}
