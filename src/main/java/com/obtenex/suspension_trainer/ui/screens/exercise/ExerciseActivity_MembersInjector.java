package com.obtenex.suspension_trainer.ui.screens.exercise;

/**
 * Static setter for the exercise player's injected presenter, which must stay non-private.
 */
public final class ExerciseActivity_MembersInjector {

  private ExerciseActivity_MembersInjector() {
  }

  public static void injectMPresenter(ExerciseActivity instance, ExerciseContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
