package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutContract;

/**
 * Static setter for the fragment's injected field, so that field must stay non-private and
 * visible from this package.
 */
public final class WorkoutPreviewStreamingFragment_MembersInjector {

  private WorkoutPreviewStreamingFragment_MembersInjector() {
  }

  public static void injectMPresenter(
      WorkoutPreviewStreamingFragment instance, WorkoutContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
