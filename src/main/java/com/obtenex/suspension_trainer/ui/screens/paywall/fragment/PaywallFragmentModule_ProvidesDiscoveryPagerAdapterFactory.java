/*
 * A static-only bridge to the module's providesDiscoveryPagerAdapter that passes the fragment
 * through and throws NullPointerException on a null adapter.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.v4.app.Fragment;

import dagger.internal.Preconditions;

/**
 * Builds a new adapter through the module on each call.
 */
public final class PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory {

  /**
   * The private constructor means no instance can exist.
   */
  private PaywallFragmentModule_ProvidesDiscoveryPagerAdapterFactory() {
  }

  public static DiscoveryPagerAdapter proxyProvidesDiscoveryPagerAdapter(
      PaywallFragmentModule instance, Fragment fragment) {
    return Preconditions.checkNotNull(instance.providesDiscoveryPagerAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
