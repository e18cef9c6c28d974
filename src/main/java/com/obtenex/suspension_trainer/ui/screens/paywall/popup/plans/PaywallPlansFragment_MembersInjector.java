/*
 * Sets PaywallPlansFragment.mPresenter from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to injectMPresenter, which assigns it straight to the
 * field; the field must therefore stay visible to this package.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallPlansFragment_MembersInjector implements MembersInjector<PaywallPlansFragment> {
  /**
   * Fixed at construction; every injection reads from this provider.
   */
  private final Provider<PaywallPlansContract.Presenter> mPresenterProvider;

  public PaywallPlansFragment_MembersInjector(
      Provider<PaywallPlansContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaywallPlansFragment> create(
      Provider<PaywallPlansContract.Presenter> mPresenterProvider) {
    return new PaywallPlansFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaywallPlansFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaywallPlansFragment instance,
      PaywallPlansContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
