package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

/**
 * Static setter for the fragment's injected presenter, which must stay non-private.
 */
public final class PaywallOfferFragment_MembersInjector {

  private PaywallOfferFragment_MembersInjector() {
  }

  public static void injectMPresenter(PaywallOfferFragment instance,
      PaywallOfferContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
