package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;

public interface ExerciseFragmentContract {

    interface View {
        /**
         * Reps of one side; a repeating exercise shows double.
         */
        void setRepsText(int num);

        /**
         * Length of one side in milliseconds.
         */
        void setTimerLength(int duration);

        void loadTimerText(int minutes, int seconds);

        /**
         * The switch cue of a repeating exercise is loaded and ready to play.
         */
        void onSwitchAudioReady();
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * The exercise the calls without a position refer to: its place in the current workout.
         */
        void setExercisePosition(int position);

        ExerciseGroupExercise getExercise();

        /**
         * Number of exercises in the current workout.
         */
        int getExerciseCount();

        void getDurationTime();

        void getReps();

        boolean getIsRepeating(int position);

        /**
         * Plays the "one", "two" or "three" cue, for 1 to 3 seconds.
         */
        void playRemainingAudio(int seconds);

        void playSwitchAudio();

        void playStartAudio();
    }
}
