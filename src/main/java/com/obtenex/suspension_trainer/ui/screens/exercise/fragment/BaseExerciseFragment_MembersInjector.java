package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

/**
 * Static setter for the exercise screens' injected presenter, which must stay non-private.
 */
public final class BaseExerciseFragment_MembersInjector {

  private BaseExerciseFragment_MembersInjector() {
  }

  public static void injectMPresenter(BaseExerciseFragment instance, ExerciseFragmentContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
