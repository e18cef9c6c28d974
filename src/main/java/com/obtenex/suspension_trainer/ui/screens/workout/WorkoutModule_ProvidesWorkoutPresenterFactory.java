package com.obtenex.suspension_trainer.ui.screens.workout;

import dagger.internal.Preconditions;

/**
 * Binds WorkoutPresenter as the contract's presenter. A null from the module method throws here.
 */
public final class WorkoutModule_ProvidesWorkoutPresenterFactory {

  private WorkoutModule_ProvidesWorkoutPresenterFactory() {
  }

  public static WorkoutContract.Presenter proxyProvidesWorkoutPresenter(
      WorkoutModule instance, WorkoutPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesWorkoutPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
