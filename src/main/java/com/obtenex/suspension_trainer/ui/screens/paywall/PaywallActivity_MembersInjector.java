package com.obtenex.suspension_trainer.ui.screens.paywall;

/**
 * Static setter for the activity's injected presenter, which must stay non-private.
 */
public final class PaywallActivity_MembersInjector {

  private PaywallActivity_MembersInjector() {
  }

  public static void injectMPresenter(PaywallActivity instance, PaywallContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
