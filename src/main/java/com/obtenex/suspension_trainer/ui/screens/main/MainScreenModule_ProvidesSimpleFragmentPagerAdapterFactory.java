/*
 * A static-only helper that hands the activity to the module's providesSimpleFragmentPagerAdapter
 * and throws NullPointerException if the module returns null.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.internal.Preconditions;

/**
 * Builds the main screen's pager adapter through the module on each call.
 */
public final class MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory {

  /**
   * The private constructor means no instance can ever exist.
   */
  private MainScreenModule_ProvidesSimpleFragmentPagerAdapterFactory() {
  }

  public static SimpleFragmentPagerAdapter proxyProvidesSimpleFragmentPagerAdapter(
      MainScreenModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.providesSimpleFragmentPagerAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
