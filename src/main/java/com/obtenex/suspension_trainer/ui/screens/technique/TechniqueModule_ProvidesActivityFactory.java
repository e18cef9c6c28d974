/*
 * Exposes TechniqueModule.providesActivity as a Provider of AppCompatActivity, returning on each
 * get() whatever activity the module was built with.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechniqueModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final TechniqueModule module;

  public TechniqueModule_ProvidesActivityFactory(TechniqueModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(TechniqueModule module) {
    return proxyProvidesActivity(module);
  }

  public static TechniqueModule_ProvidesActivityFactory create(TechniqueModule module) {
    return new TechniqueModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(TechniqueModule instance) {
    // Throws NullPointerException if the module was constructed with a null activity.
    return Preconditions.checkNotNull(
        instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
