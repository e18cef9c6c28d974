/*
 * Presenter for one exercise page of a workout. setExercisePosition must run first, because it
 * fixes the page's index and reads the workout's exercise list. getExercise, getExerciseCount,
 * getIsRepeating and the timer and reps methods all read that list. Each audio cue gets its own
 * MediaPlayer from TrainerCue, and play keeps it in mPlayers until it completes, fails or the view
 * detaches. Each of those paths releases the player and drops it from the list.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.media.MediaPlayer;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.exercise.TrainerCue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves one exercise screen: the exercise's time or reps, and the trainer's cues, each played
 * once it is loaded and released when done or when the screen goes.
 */
public class ExerciseFragmentPresenter extends BaseDataPresenter<ExerciseFragmentContract.View>
        implements ExerciseFragmentContract.Presenter {

    /**
     * Indexed by seconds left minus one, so playRemainingAudio takes 1 to 3; 0 or 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] REMAINING_CUES = {"one", "two", "three"};

    /**
     * Players that are loaded and not yet released; more than one can be live at once when cues
     * overlap.
     */
    private final List<MediaPlayer> mPlayers = new ArrayList<>();
    private int mPosition;
    /**
     * The current workout's exercises, read once per screen: the workout does not change while
     * the screen shows, and getIsRepeating is asked on every frame of the timer.
     */
    private List<ExerciseGroupExercise> mExercises;

    @Inject
    public ExerciseFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void detachView() {
        // Calls MediaPlayer.release directly rather than release(player), because that helper
        // removes from mPlayers and would break this iteration with
        // ConcurrentModificationException.
        for (MediaPlayer player : mPlayers) {
            player.release();
        }
        mPlayers.clear();
        super.detachView();
    }

    @Override
    public void setExercisePosition(int position) {
        mPosition = position;
        mExercises = getDataManager().getExerciseGroupExercises();
    }

    @Override
    public ExerciseGroupExercise getExercise() {
        return mExercises.get(mPosition);
    }

    @Override
    public int getExerciseCount() {
        return mExercises.size();
    }

    @Override
    public void getDurationTime() {
        ExerciseGroupExercise exercise = getExercise();
        // Milliseconds: 1 minute 30 seconds gives (1 * 60 + 30) * 1000 = 90000.
        getMvpView().setTimerLength((exercise.getTimerMinutes() * 60 + exercise.getTimerSeconds()) * 1000);
        getMvpView().loadTimerText(exercise.getTimerMinutes(), exercise.getTimerSeconds());
    }

    @Override
    public void getReps() {
        getMvpView().setRepsText(getExercise().getNumReps());
    }

    @Override
    public boolean getIsRepeating(int position) {
        // Reads the given index rather than mPosition, so any exercise of the workout can be asked
        // about.
        return mExercises.get(position).isRepeats();
    }

    @Override
    public void playRemainingAudio(int seconds) {
        play(REMAINING_CUES[seconds - 1], MediaPlayer::start);
    }

    @Override
    public void playSwitchAudio() {
        play("switch", player -> {
            player.start();
            // The cue starts only after asynchronous preparation, by which time the screen may
            // have detached, so the view is called back only while attached.
            if (isViewAttached()) {
                getMvpView().onSwitchAudioReady();
            }
        });
    }

    @Override
    public void playStartAudio() {
        play("start", MediaPlayer::start);
    }

    private void play(String cue, MediaPlayer.OnPreparedListener onPrepared) {
        MediaPlayer player = TrainerCue.load(getDataManager().getSavedTrainerAudio(), cue, onPrepared);
        // A null from load means no player exists for the cue, so nothing is tracked or played.
        if (player != null) {
            mPlayers.add(player);
            // On completion the player is released and dropped from mPlayers.
            player.setOnCompletionListener(this::release);
            player.setOnErrorListener((failed, what, extra) -> {
                release(failed);
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener, which would release the same player a second time.
                return true;
            });
        }
    }

    private void release(MediaPlayer player) {
        mPlayers.remove(player);
        player.release();
    }
}
