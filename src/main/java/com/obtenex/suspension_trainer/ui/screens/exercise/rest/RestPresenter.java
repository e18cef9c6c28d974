package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import android.media.MediaPlayer;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.exercise.TrainerCue;
import com.obtenex.suspension_trainer.utils.AudioListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves the rest screen: the rest after an exercise, the exercise coming next and the trainer's
 * cue, "rest" between two sets of one exercise and "next" before another exercise.
 */
public class RestPresenter extends BaseDataPresenter<RestContract.View> implements RestContract.Presenter {

    private MediaPlayer mPlayer;
    private boolean mIsAudioSet;

    @Inject
    public RestPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getExercises(int position, int nextPosition) {
        List<ExerciseGroupExercise> exercises = getDataManager().getExerciseGroupExercises();
        getMvpView().updateLayout(exercises.get(position).getRestSeconds(),
                exercises.get(nextPosition).getExercise().getExerciseInfos().get(0).getUrl());
    }

    @Override
    public void loadRestAudio(int position, int nextPosition, final AudioListener listener) {
        mPlayer = TrainerCue.load(getDataManager().getSavedTrainerAudio(), position == nextPosition ? "rest" : "next",
                player -> {
                    mIsAudioSet = true;
                    listener.onAudioSet();
                });
        if (mPlayer == null) {
            listener.onAudioSet();
            return;
        }
        mPlayer.setOnCompletionListener(player -> listener.onAudioComplete());
        // A cue that cannot be played is dropped; if it never got ready the rest starts without it.
        mPlayer.setOnErrorListener((player, what, extra) -> {
            cancelAudio();
            if (!mIsAudioSet) {
                listener.onAudioSet();
            }
            return true;
        });
    }

    @Override
    public void playRestAudio() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void cancelAudio() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean getSettingsLandscape() {
        return getDataManager().getSettingsLandscape();
    }
}
