package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity passed in, so a component built on it must not outlive that activity.
 */
@Module
public class WorkoutModule {

    private AppCompatActivity mActivity;

    public WorkoutModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @Provides
    WorkoutContract.Presenter providesWorkoutPresenter(WorkoutPresenter presenter) {
        return presenter;
    }
}
