/*
 * Binds each presenter contract of the exercise flow to its concrete class for ExerciseComponent:
 * the player's, the exercise screens' and the rest screen's. Each provider returns what it is
 * handed, so the concrete presenter itself is built by the graph.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentPresenter;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Built with its activity; none of its bindings needs it. The presenters are unscoped: every
 * screen gets its own.
 */
@Module
public class ExerciseModule {

    public ExerciseModule(AppCompatActivity activity) {
    }

    @Provides
    ExerciseContract.Presenter providesPresenter(ExercisePresenter presenter) {
        return presenter;
    }

    @Provides
    ExerciseFragmentContract.Presenter providesFragmentPresenter(ExerciseFragmentPresenter presenter) {
        return presenter;
    }

    @Provides
    RestContract.Presenter providesRestPresenter(RestPresenter presenter) {
        return presenter;
    }
}
