package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;

import java.util.List;

public interface WorkoutContract {

    interface View {
        /**
         * num is the 1-based number of the workout in its week.
         */
        void updateTitle(int num);
    }

    interface Presenter extends MvpPresenter<View> {
        void getCurrentWorkout();

        boolean isSubscribed();

        boolean isTrainerAudioPersisted();

        /**
         * The exercises of the current workout, in the order they are done.
         */
        List<ExerciseGroupExercise> getExerciseGroupExercises();
    }
}
