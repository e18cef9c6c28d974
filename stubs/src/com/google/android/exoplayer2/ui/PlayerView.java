package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

/**
 * Stand-in for ExoPlayer 2's PlayerView (library not available in the version the app calls). It
 * draws no video: it holds the player and shows that it does, with a text naming the prepared
 * source and whether it plays, kept up to date from the player's state changes.
 */
public class PlayerView extends FrameLayout {

    private final TextView mText;
    private final Player.EventListener mListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            showState();
        }
    };
    private Player mPlayer;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    /** The app hands each view one player, once or again the same one. */
    public void setPlayer(Player player) {
        if (mPlayer != player) {
            mPlayer = player;
            player.addListener(mListener);
        }
        showState();
    }

    /** The stand-in has no controls to show or hide. */
    public void setUseController(boolean useController) {
    }

    public void hideController() {
    }

    private void showState() {
        if (mPlayer == null) {
            mText.setText("No player");
            return;
        }
        MediaSource source = mPlayer instanceof SimpleExoPlayer ? ((SimpleExoPlayer) mPlayer).getMediaSource() : null;
        String name = source instanceof HlsMediaSource ? String.valueOf(((HlsMediaSource) source).getUri()) : "no source";
        boolean playing = mPlayer.getPlayWhenReady() && mPlayer.getPlaybackState() == Player.STATE_READY;
        mText.setText(name + "\n" + (playing ? "Playing" : "Paused"));
    }
}
