/*
 * Produces LinearLayoutManager instances from the module, obtaining the activity through a
 * provider. get delegates to provideInstance, which calls the module through the static proxy.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramSelectionModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ProgramSelectionModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ProgramSelectionModule_ProvideLinearLayoutManagerFactory(ProgramSelectionModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, activityProvider);
  }

  public static LinearLayoutManager provideInstance(ProgramSelectionModule module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity provider is queried on each call, and each result is a new manager for
    // whichever activity it returns.
    return proxyProvideLinearLayoutManager(module, activityProvider.get());
  }

  public static ProgramSelectionModule_ProvideLinearLayoutManagerFactory create(
      ProgramSelectionModule module, Provider<AppCompatActivity> activityProvider) {
    return new ProgramSelectionModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(ProgramSelectionModule instance,
      AppCompatActivity activity) {
    // A null return from the module becomes a NullPointerException with this message. The
    // component calls this proxy directly, with an activity it already holds.
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
