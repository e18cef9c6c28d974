/*
 * Static helper that asks MainScreenModule for a LinearLayoutManager for the given activity and
 * rejects null.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Preconditions;

/**
 * Builds a new layout manager through the module on each call.
 */
public final class MainScreenModule_ProvideLinearLayoutManagerFactory {

  /**
   * Private, so no instances can be made from outside the class.
   */
  private MainScreenModule_ProvideLinearLayoutManagerFactory() {
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(MainScreenModule instance,
      AppCompatActivity activity) {
    // A null result throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
