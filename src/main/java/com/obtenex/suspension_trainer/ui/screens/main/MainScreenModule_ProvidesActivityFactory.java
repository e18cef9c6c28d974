/*
 * Calls MainScreenModule.providesActivity for the component and turns a null result into an
 * immediate NullPointerException, so injection fails at once rather than passing on a null
 * activity.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Preconditions;

/**
 * Gives the activity held by MainScreenModule.
 */
public final class MainScreenModule_ProvidesActivityFactory {

  /**
   * Never instantiated; only the static method is used.
   */
  private MainScreenModule_ProvidesActivityFactory() {
  }

  public static AppCompatActivity proxyProvidesActivity(MainScreenModule instance) {
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
