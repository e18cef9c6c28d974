package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the workout screen. It is built with its activity; none of its bindings needs it.
 */
@Module
public class WorkoutModule {

    public WorkoutModule(AppCompatActivity activity) {
    }

    @Provides
    WorkoutContract.Presenter providesWorkoutPresenter(WorkoutPresenter presenter) {
        return presenter;
    }
}
