/*
 * Settings panel shown inside a host activity. On view creation it injects itself through the
 * host's SettingsComponent, binds its views and fills them from the presenter. The orientation
 * buttons and the player selector write straight through the presenter, while the trainer buttons
 * are built from the presenter's asynchronous trainer list. Choosing a trainer saves it and plays
 * a sample with a MediaPlayer, and setSampleLoading turns player state changes into paired loading
 * and ready calls on the SampleAudioListener. onDestroyView releases the player and detaches from
 * the presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsContract;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * The settings: exercise screen orientation, the trainer's voice (a choice plays a sample of it)
 * and the music player. Hosted by an AbstractSettingsActivity, which gives the component.
 */
public class SettingsFragment extends ObtenexFragment implements SettingsContract.View,
        SettingsContract.TrainersListener {

    /**
     * Bundle keys read back in initializeUi. A missing key or missing arguments count as false.
     */
    private static final String ARG_IN_WORKOUT = "inWorkout";
    private static final String ARG_SHOW_NOW_PLAYING = "showNowPlaying";

    /**
     * Written through SettingsFragment_MembersInjector, so it stays package-visible. It stays null
     * when the host is not an AbstractSettingsActivity or returns no component, which is why
     * onViewCreated and onDestroyView check it.
     */
    @Inject
    SettingsContract.Presenter mPresenter;

    /**
     * The bound views are set by ButterKnife in onCreateView only after injection succeeds, and
     * are nulled again by the binding's unbind.
     */
    @BindView(R.id.settings_landscape_off)
    SettingsButtonView mPortraitButton;
    @BindView(R.id.settings_landscape_on)
    SettingsButtonView mLandscapeButton;
    @BindView(R.id.settings_trainer_section)
    View mTrainerSection;
    @BindView(R.id.settings_trainers)
    LinearLayout mTrainers;
    @BindView(R.id.settings_player_selection)
    PlayerSelectionView mPlayerSelection;
    @BindView(R.id.settings_now_playing)
    NowPlayingView mNowPlaying;

    /**
     * Filled from the host in onAttach or through setSampleAudioListener, and cleared in
     * onDestroyView unless the fragment is being removed.
     */
    private SampleAudioListener mSampleAudioListener;
    /**
     * Non-null only while a sample is preparing or playing. releaseSamplePlayer is the one place
     * that frees it.
     */
    private MediaPlayer mSamplePlayer;
    /**
     * True from the start of a sample's loading until it is ready, failed or released.
     */
    private boolean mIsSampleLoading;

    /**
     * @param inWorkout a workout is running: its trainer audio is loaded, so the voice is not
     *                  offered
     * @param showNowPlaying shows the now-playing controls of the music player
     */
    public static SettingsFragment newInstance(boolean inWorkout, boolean showNowPlaying) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IN_WORKOUT, inWorkout);
        args.putBoolean(ARG_SHOW_NOW_PLAYING, showNowPlaying);
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that hears the sample audio gets it unless a listener was set before.
        if (mSampleAudioListener == null && context instanceof SampleAudioListener) {
            mSampleAudioListener = (SampleAudioListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Outside an AbstractSettingsActivity nothing is injected or bound.
        if (getActivity() instanceof AbstractSettingsActivity) {
            SettingsComponent component = ((AbstractSettingsActivity) getActivity()).getSettingsComponent();
            if (component != null) {
                component.inject(this);
                setUnbinder(ButterKnife.bind(this, view));
                // Paired with detachView in onDestroyView.
                mPresenter.attachView(this);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter is null when injection was skipped above. The views were not bound either, so
        // the layout stays as inflated.
        if (mPresenter != null) {
            initializeUi();
        }
    }

    /**
     * Needs both injection and view binding to have happened.
     */
    private void initializeUi() {
        updateOrientation(mPresenter.getSettingsLandscape());

        if (getArguments() != null && getArguments().getBoolean(ARG_IN_WORKOUT)) {
            mTrainerSection.setVisibility(View.GONE);
        } else {
            // The result arrives on the main thread through onTrainersLoaded or onTrainersError.
            mPresenter.getTrainers(this);
        }

        // The stored position is also used below as an index into NowPlayingView.Platform, so it
        // must lie within that enum's range. For example, 0 selects the first constant of both
        // Player and Platform.
        final int player = mPresenter.getSettingsPlayer();
        mPlayerSelection.setPlayer(player);
        mPlayerSelection.setListener(new PlayerSelectionView.PlayerSelectionListener() {
            @Override
            public void onPlayerSelected(PlayerSelectionView.Player player) {
                // Stored as an ordinal, so reordering Player changes what saved positions mean.
                mPresenter.setSettingsPlayer(player.ordinal());
                // Platform has the order of Player.
                mNowPlaying.setPlatform(NowPlayingView.Platform.values()[player.ordinal()]);
            }
        });

        if (getArguments() != null && getArguments().getBoolean(ARG_SHOW_NOW_PLAYING)) {
            // Shows the no-song string as the first title.
            mNowPlaying.setSong(getString(R.string.settings_no_song));
            mNowPlaying.setPlatform(NowPlayingView.Platform.values()[player]);
        } else {
            mNowPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // When the host itself is going, its views are already unbound: only a removal of this
        // panel tells the listener that a loading sample is over.
        if (!isRemoving()) {
            mSampleAudioListener = null;
        }
        // Releasing also calls setSampleLoading(false), so a listener that is still set hears
        // onSampleAudioReady if a sample was loading.
        releaseSamplePlayer();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    /**
     * A listener set before attach takes priority over the host, because onAttach only fills an
     * empty field.
     */
    public void setSampleAudioListener(SampleAudioListener listener) {
        mSampleAudioListener = listener;
    }

    /**
     * Saves the choice first and then updates the buttons; the click wiring is in
     * SettingsFragment_ViewBinding.
     */
    @OnClick(R.id.settings_landscape_off)
    void onPortraitChosen() {
        mPresenter.setSettingsLandscape(false);
        updateOrientation(false);
    }

    @OnClick(R.id.settings_landscape_on)
    void onLandscapeChosen() {
        mPresenter.setSettingsLandscape(true);
        updateOrientation(true);
    }

    /**
     * Exactly one of the two buttons ends up selected.
     */
    private void updateOrientation(boolean isLandscape) {
        mPortraitButton.setSelected(!isLandscape);
        mLandscapeButton.setSelected(isLandscape);
    }

    @Override
    public void onTrainersLoaded(List<Trainer> trainers) {
        // Removes the earlier buttons so that a second delivery replaces the row rather than
        // adding to it.
        mTrainers.removeAllViews();
        Trainer chosen = mPresenter.getTrainer();
        for (final Trainer trainer : trainers) {
            final SettingsButtonView button = new SettingsButtonView(getContext());
            button.setText(trainer.getName());
            // Matched by id, so a stored trainer matches its entry in the loaded list. With no
            // stored trainer, no button is selected.
            button.setSelected(chosen != null && chosen.getId() == trainer.getId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTrainerChosen(trainer, button);
                }
            });
            // Width 0 with weight 1 shares the row evenly. For example, three trainers each get a
            // third of the width, minus their margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            int margin = getResources().getDimensionPixelSize(R.dimen.settings_button_margin);
            params.setMargins(margin, 0, margin, 0);
            mTrainers.addView(button, params);
        }
    }

    @Override
    public void onTrainersError() {
        // The list can arrive after the fragment has left its context, and then no toast is shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.settings_trainers_error, Toast.LENGTH_LONG).show();
        }
    }

    private void onTrainerChosen(Trainer trainer, View button) {
        // The trainer is saved before anything plays. Selection then compares views by identity,
        // so only the tapped button ends up selected.
        mPresenter.saveTrainer(trainer);
        for (int i = 0; i < mTrainers.getChildCount(); i++) {
            mTrainers.getChildAt(i).setSelected(mTrainers.getChildAt(i) == button);
        }
        playSample(trainer.getSampleUrl());
    }

    /**
     * Plays the sample through the caching proxy. The listener hears it loading until it is
     * prepared or has failed.
     */
    private void playSample(String url) {
        // Stops any earlier sample first, so at most one MediaPlayer exists. If that sample was
        // still loading, this reports ready before loading is raised again below.
        releaseSamplePlayer();
        // With an empty or null url the choice stays saved, nothing plays, and no new loading is
        // reported.
        if (TextUtils.isEmpty(url)) return;

        setSampleLoading(true);
        mSamplePlayer = new MediaPlayer();
        mSamplePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                setSampleLoading(false);
                mediaPlayer.start();
            }
        });
        mSamplePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Frees the player after playback. Loading is already false by then, so no extra
                // callback fires.
                releaseSamplePlayer();
            }
        });
        mSamplePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                releaseSamplePlayer();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            // Plays the app proxy's URL for the sample instead of the raw url.
            mSamplePlayer.setDataSource(WorkoutApplication.getInstance().getWorkoutAppComponent()
                    .proxy().getProxyUrl(url));
            mSamplePlayer.prepareAsync();
        } catch (IOException e) {
            // If setting the source fails, the release ends the loading state, so the listener
            // still receives ready.
            releaseSamplePlayer();
        }
    }

    /**
     * Also ends a loading that is still running, so the listener is not left waiting.
     */
    private void releaseSamplePlayer() {
        if (mSamplePlayer != null) {
            mSamplePlayer.release();
            mSamplePlayer = null;
        }
        setSampleLoading(false);
    }

    private void setSampleLoading(boolean isLoading) {
        // A call with the current state is ignored, so each loading call to the listener is
        // followed by at most one ready call.
        if (isLoading == mIsSampleLoading) return;
        mIsSampleLoading = isLoading;
        if (mSampleAudioListener != null) {
            if (isLoading) {
                mSampleAudioListener.onSampleAudioLoading();
            } else {
                mSampleAudioListener.onSampleAudioReady();
            }
        }
    }

    /**
     * Hears the trainer's sample audio: loading when a voice is chosen, ready once it plays or
     * fails.
     */
    public interface SampleAudioListener {
        void onSampleAudioReady();

        void onSampleAudioLoading();
    }
}
