/*
 * Static proxy that runs ExerciseModule.providesPresenter on the given module and returns the
 * player's presenter after a null check that throws NullPointerException with the message below.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import dagger.internal.Preconditions;

/**
 * Calls ExerciseModule.providesPresenter on every injection: the binding is unscoped.
 */
public final class ExerciseModule_ProvidesPresenterFactory {

  private ExerciseModule_ProvidesPresenterFactory() {
  }

  public static ExerciseContract.Presenter proxyProvidesPresenter(ExerciseModule instance, ExercisePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
