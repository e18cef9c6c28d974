/*
 * Assigns the presenter straight to the fragment's mPresenter field, so that field must stay
 * reachable from this package.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

/**
 * Static setter for the fragment's injected presenter.
 */
public final class BeatsWorkoutFragment_MembersInjector {

  private BeatsWorkoutFragment_MembersInjector() {
  }

  public static void injectMPresenter(BeatsWorkoutFragment instance, BeatsWorkoutPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
