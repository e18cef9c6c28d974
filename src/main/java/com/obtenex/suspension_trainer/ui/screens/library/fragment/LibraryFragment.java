/*
 * Shows the exercise library as a list with a video preview above it. The fragment injects itself
 * from the host MainScreenActivity's component, then asks the presenter for the subscription state
 * and the exercises. The view callbacks onUserSubscribed, loadExercises and onEmptyList update the
 * screen. The adapter's click callback onClick prepares one shared ExoPlayer with the item's HLS
 * stream. Subscription state decides whether the player controls and the expand button work or
 * lead to the paywall. The player is stopped in onPause and released in onDestroy.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.ExoPlayerActivity;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

import javax.inject.Inject;

public class LibraryFragment extends ObtenexFragment implements LibraryContract.View, LibraryExerciseAdapter.LibraryExerciseClickListener {

    @Inject
    LibraryContract.Presenter mPresenter;

    @BindView(R.id.library_exercise_list)
    RecyclerView mExerciseList;

    @BindView(R.id.library_player)
    PlayerView mPlayerView;

    @BindView(R.id.library_player_group)
    FrameLayout mPlayerGroup;

    @BindView(R.id.library_player_lock)
    RelativeLayout mLock;

    @BindView(R.id.library_player_sound)
    ImageView mMute;

    @BindView(R.id.library_player_expand)
    ImageView mExpand;

    @BindView(R.id.library_progress)
    ProgressBar mProgress;

    @BindView(R.id.library_empty_text)
    TextView mEmptyText;

    @BindView(R.id.library_filter)
    MainButtonView mFilterButton;
    
    private LibraryExerciseAdapter mAdapter;
    /**
     * Null before the first clip and after onDestroy. onClick, mute and pauseVideo check for that.
     */
    private SimpleExoPlayer mExoPlayer = null;
    /**
     * Last URL passed to onClick, possibly null. The expand button opens full screen only when it
     * is set.
     */
    private String mCurrentMediaUrl;
    private boolean mIsMuted = false;
    /**
     * Set at the end of initializeUi and cleared by the first clip prepared after it, which calls
     * mute once.
     */
    private boolean mIsInit = false;

    @Inject
    LinearLayoutManager mLayoutManager;
    private MainScreenActivity mActivity;
    /**
     * Volume to restore on unmute, captured just before muting. It starts at full volume 1.
     */
    private float mVolume = 1f;


    public static LibraryFragment newInstance() {
        LibraryFragment fragment = new LibraryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainScreenActivity) {
            mActivity = (MainScreenActivity) context;
        }
    }

    /**
     * Returns null when the host is not a MainScreenActivity, because onAttach keeps the context
     * only in that case.
     */
    public MainScreenComponent getComponent() {
        if (mActivity != null) {
            return mActivity.getMainScreenComponent();
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_library, container, false);

        // Injection, view binding and presenter attachment happen only when the host supplied a
        // component.
        MainScreenComponent component = getComponent();
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi();
    }

    private void initializeUi() {
        mProgress.setVisibility(View.VISIBLE);
        mPresenter.checkSubscription();

        // A surviving adapter means the list was loaded before this view was built, so it is
        // reattached instead of fetched again.
        if (mAdapter == null) {
            mPresenter.getExercises();
        } else {
            mProgress.setVisibility(View.GONE);
            mExerciseList.setLayoutManager(mLayoutManager);
            mExerciseList.setAdapter(mAdapter);
        }
        mFilterButton.widenButton();
        mFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // The result goes to the host activity rather than to this fragment, because
                    // the activity starts the request.
                    getActivity().startActivityForResult(FilterActivity.newIntent(getContext()), 23553);
                }
            }
        });
        mIsInit = true;
    }

    @Override
    public void updateExercises() {
        mProgress.setVisibility(View.VISIBLE);
        mPresenter.getExercises();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the filter, paywall and full-screen screens
        // started here.
        mPresenter.checkShouldUpdate();
    }

    @Override
    public void onUserSubscribed(final boolean isSubscribed) {
        // Subscribers get player controls and no lock overlay. Others see the lock and lose the
        // controls, and a tap on the player area opens the paywall.
        if (isSubscribed) {
            mLock.setVisibility(View.GONE);
            mPlayerView.setUseController(true);
        } else {
            mLock.setVisibility(View.VISIBLE);
            mPlayerView.setUseController(false);
            mPlayerGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(PaywallActivity.newIntent(getContext()));
                }
            });
        }
        // isSubscribed is captured at this call, so the expand button follows the state from the
        // latest onUserSubscribed.
        mExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSubscribed) {
                    if (mCurrentMediaUrl != null) {
                        startActivity(ExoPlayerActivity.newIntent(getContext(), false, mCurrentMediaUrl));
                    }
                } else {
                    startActivity(PaywallActivity.newIntent(getContext()));
                }
            }
        });
    }

    @Override
    public void onClick(String mediaUrl) {
        // Stored even when null, which turns off the expand button's full-screen path without
        // touching the player.
        mCurrentMediaUrl = mediaUrl;
        if (mediaUrl != null) {
            if (mExoPlayer != null) {
                // Stopping first drops the previous clip before the shared player is prepared with
                // the new one.
                mExoPlayer.stop();
            }
            mPlayerView.setVisibility(View.VISIBLE);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

            TrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);

            TrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);

            // One player instance is reused across clips. The track selector built above and the
            // listener only take effect when the player is first created.
            if (mExoPlayer == null) {
                mExoPlayer =
                        ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
                mExoPlayer.addListener(new Player.EventListener() {
                    @Override
                    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                    }

                    @Override
                    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    }

                    @Override
                    public void onLoadingChanged(boolean isLoading) {
                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playbackState == Player.STATE_ENDED) {
                            // Rewinds to the start when a clip ends, so the preview does not rest
                            // on its last frame.
                            mExoPlayer.seekTo(0);
                        }
                    }

                    @Override
                    public void onRepeatModeChanged(int repeatMode) {
                    }

                    @Override
                    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {
                    }

                    @Override
                    public void onPositionDiscontinuity(int reason) {
                    }

                    @Override
                    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    }

                    @Override
                    public void onSeekProcessed() {
                    }
                });
            }

            // Builds the HLS source for this URL with the bandwidth meter created on this call.
            DataSource.Factory dataSourceFactory =
                    new DefaultDataSourceFactory(getContext(),
                            Util.getUserAgent(getContext(), "obtenex"), bandwidthMeter);

            MediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory)
                  .createMediaSource(Uri.parse(mediaUrl));

            mExoPlayer.prepare(videoSource);
            // Plays as soon as enough is buffered. The controller is hidden so the preview starts
            // without its overlay.
            mExoPlayer.setPlayWhenReady(true);
            mPlayerView.setPlayer(mExoPlayer);
            mPlayerView.hideController();
            // Only the first clip after initializeUi calls mute. Because mute toggles, this flips
            // the mute state once rather than forcing silence.
            if (mIsInit) {
                mute();
                mIsInit = false;
            }
        }
    }

    @Override
    public void loadExercises(List<Exercise> exercises) {
        mEmptyText.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mPlayerGroup.setVisibility(View.VISIBLE);
        mExerciseList.setVisibility(View.VISIBLE);
        // The first list creates the adapter and attaches it with the injected layout manager.
        // Later lists replace the adapter's data in place.
        if (mAdapter == null) {
            mAdapter = new LibraryExerciseAdapter(exercises, this);
            mExerciseList.setLayoutManager(mLayoutManager);
            mExerciseList.setAdapter(mAdapter);
        } else {
            mAdapter.updateExercises(exercises);
        }
    }

    @Override
    public void onEmptyList() {
        // An empty result hides the player area as well as the list.
        mPlayerGroup.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.VISIBLE);
        mExerciseList.setVisibility(View.GONE);
    }


    @OnClick(R.id.library_player_sound)
    void mute() {
        // Unmuting restores mVolume, and muting saves the current volume first and then sets 0.
        // Without a player, only the icon and mIsMuted change.
        if (mIsMuted) {
            mMute.setImageResource(R.drawable.sound_on);
            if (mExoPlayer != null) {
                mExoPlayer.setVolume(mVolume);
            }
            mIsMuted = false;
        } else {
            mMute.setImageResource(R.drawable.sound_off);
            if (mExoPlayer != null) {
                mVolume = mExoPlayer.getVolume();
                mExoPlayer.setVolume(0);
            }
            mIsMuted = true;
        }
    }

    public void pauseVideo() {
        if (mExoPlayer != null) {
            // Uses stop rather than pause, so playback needs a new prepare, which onClick does on
            // the next item tap.
            mExoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        pauseVideo();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mExoPlayer != null) {
            // Nulling after release makes the null checks in onClick, mute and pauseVideo treat
            // the player as absent.
            mExoPlayer.release();
            mExoPlayer = null;
        }
        super.onDestroy();
    }

}
