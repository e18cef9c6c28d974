package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

/**
 * Static setters for the fragment's injected fields, which must stay non-private.
 */
public final class PaywallFragment_MembersInjector {

  private PaywallFragment_MembersInjector() {
  }

  public static void injectMAdapter(PaywallFragment instance, DiscoveryPagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPaywallPresenter(PaywallFragment instance,
      PaywallFragmentPresenter mPaywallPresenter) {
    instance.mPaywallPresenter = mPaywallPresenter;
  }
}
