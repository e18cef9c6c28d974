/*
 * Plays one HLS stream full screen in a loop. newIntent packs the URL and mute flag as extras, and
 * initializeUi builds the player from them and attaches it to the layout's player view. The
 * lifecycle methods pause, resume and release that one player.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/**
 * Full-screen player of one HLS clip, looping, with the player's own controls. Back closes it.
 */
public class ExoPlayerActivity extends ObtenexActivity {

    /**
     * Created in initializeUi and released in onDestroy; the lifecycle methods dereference it
     * directly.
     */
    private SimpleExoPlayer mExoPlayer;

    /**
     * @param isMuted the clip starts without sound
     * @param url     the HLS stream to play
     */
    public static Intent newIntent(Context context, boolean isMuted, String url) {
        Intent intent = new Intent(context, ExoPlayerActivity.class);
        // These extra keys must match the ones initializeUi reads.
        intent.putExtra("is_muted", isMuted);
        intent.putExtra("media_url", url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set first because initializeUi looks up the player view in it, so the
        // layout must exist before that runs.
        setContentView(R.layout.activity_exo_player);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // One bandwidth meter feeds both the adaptive track selector and the data source, so the
        // measured download rate steers the choice of quality.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        mExoPlayer = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "obtenex"), bandwidthMeter);
        MediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(getIntent().getStringExtra("media_url")));

        // Prepare starts loading the stream; playback waits for setPlayWhenReady below.
        mExoPlayer.prepare(videoSource);
        mExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // Looping: at the end it seeks to the start, and playWhenReady is still true,
                    // so playback begins again.
                    mExoPlayer.seekTo(0);
                }
            }
        });
        // The flag defaults to false, so an intent without it plays with sound.
        if (getIntent().getBooleanExtra("is_muted", false)) {
            mExoPlayer.setVolume(0);
        }
        mExoPlayer.setPlayWhenReady(true);
        ((PlayerView) findViewById(R.id.exo_player_view)).setPlayer(mExoPlayer);
    }

    @Override
    protected void onPause() {
        // Pausing only clears playWhenReady; the player and its buffer stay, and onResume sets it
        // back.
        mExoPlayer.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mExoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        mExoPlayer.release();
        super.onDestroy();
    }
}
