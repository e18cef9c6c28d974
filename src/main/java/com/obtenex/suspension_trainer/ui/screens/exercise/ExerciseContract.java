package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;

import java.util.List;

public interface ExerciseContract {

    interface View {
        /**
         * The exercises of the current workout, in the order they are done.
         */
        void setExercises(List<ExerciseGroupExercise> exercises);
    }

    interface Presenter extends MvpPresenter<View> {
        void getExercises();

        boolean getSettingsLandscape();
    }
}
