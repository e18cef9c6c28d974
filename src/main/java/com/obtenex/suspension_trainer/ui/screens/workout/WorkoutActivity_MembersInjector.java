package com.obtenex.suspension_trainer.ui.screens.workout;

/**
 * Static setter for the activity's injected field, so that field must stay non-private and
 * visible from this package.
 */
public final class WorkoutActivity_MembersInjector {

  private WorkoutActivity_MembersInjector() {
  }

  public static void injectMWorkoutPresenter(
      WorkoutActivity instance, WorkoutContract.Presenter mWorkoutPresenter) {
    instance.mWorkoutPresenter = mWorkoutPresenter;
  }
}
