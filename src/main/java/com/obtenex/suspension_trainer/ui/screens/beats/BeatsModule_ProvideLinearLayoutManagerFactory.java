/*
 * Calls the module's provider and returns its result. If the provider returned null, it throws
 * NullPointerException with the given message. The private constructor keeps the class
 * static-only.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

/**
 * Adapts BeatsModule.provideLinearLayoutManager; unscoped, so each call makes a new one.
 */
public final class BeatsModule_ProvideLinearLayoutManagerFactory {

  private BeatsModule_ProvideLinearLayoutManagerFactory() {
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(BeatsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
