/*
 * Returns the activity held by the module; get, provideInstance and the proxy all end in the
 * module's providesActivity.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgramSelectionModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ProgramSelectionModule module;

  public ProgramSelectionModule_ProvidesActivityFactory(ProgramSelectionModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(ProgramSelectionModule module) {
    return proxyProvidesActivity(module);
  }

  public static ProgramSelectionModule_ProvidesActivityFactory create(
      ProgramSelectionModule module) {
    return new ProgramSelectionModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity proxyProvidesActivity(ProgramSelectionModule instance) {
    // A module built with a null activity fails here with a NullPointerException, rather than
    // handing null on to the layout manager.
    return Preconditions.checkNotNull(instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
