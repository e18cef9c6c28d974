/*
 * Static proxy for the rest screen's binding: it runs ExerciseModule.providesRestPresenter on the
 * given module.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestContract;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestPresenter;

import dagger.internal.Preconditions;

/**
 * Calls ExerciseModule.providesRestPresenter on every injection: the binding is unscoped.
 */
public final class ExerciseModule_ProvidesRestPresenterFactory {

  private ExerciseModule_ProvidesRestPresenterFactory() {
  }

  public static RestContract.Presenter proxyProvidesRestPresenter(ExerciseModule instance, RestPresenter presenter) {
    // A null result throws NullPointerException, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(
        instance.providesRestPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
