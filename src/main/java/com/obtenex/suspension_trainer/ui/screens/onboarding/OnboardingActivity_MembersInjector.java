/*
 * Writes the presenter straight into the activity's field, so mPresenter must stay non-private and
 * visible from this package.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

public final class OnboardingActivity_MembersInjector {

  public static void injectMPresenter(
      OnboardingActivity instance, OnboardingContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
