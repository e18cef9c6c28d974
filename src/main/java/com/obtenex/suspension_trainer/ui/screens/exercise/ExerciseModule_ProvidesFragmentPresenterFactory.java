/*
 * Lets code outside ExerciseModule run its exercise-screen binding: the static proxy calls
 * providesFragmentPresenter on the given module and passes the result through a null check.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.ExerciseFragmentPresenter;

import dagger.internal.Preconditions;

/**
 * Calls ExerciseModule.providesFragmentPresenter on every injection: the binding is unscoped.
 */
public final class ExerciseModule_ProvidesFragmentPresenterFactory {

  private ExerciseModule_ProvidesFragmentPresenterFactory() {
  }

  public static ExerciseFragmentContract.Presenter proxyProvidesFragmentPresenter(ExerciseModule instance, ExerciseFragmentPresenter presenter) {
    // A null return throws NullPointerException with the message below, since the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(
        instance.providesFragmentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
