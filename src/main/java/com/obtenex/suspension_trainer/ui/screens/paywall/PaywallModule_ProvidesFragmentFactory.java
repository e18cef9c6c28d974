package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.v4.app.Fragment;

import dagger.internal.Preconditions;

/**
 * Returns the fragment the module holds; a null one throws here.
 */
public final class PaywallModule_ProvidesFragmentFactory {

  private PaywallModule_ProvidesFragmentFactory() {
  }

  public static Fragment proxyProvidesFragment(PaywallModule instance) {
    return Preconditions.checkNotNull(instance.providesFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
