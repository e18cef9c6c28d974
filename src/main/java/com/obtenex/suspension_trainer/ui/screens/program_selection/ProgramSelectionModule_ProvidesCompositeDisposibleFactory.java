/*
 * Gives out a CompositeDisposable per request by calling the module through get, provideInstance
 * and the static proxy. It keeps no instance, so no two requests share a container.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ProgramSelectionModule_ProvidesCompositeDisposibleFactory implements Factory<CompositeDisposable> {
  private final ProgramSelectionModule module;

  public ProgramSelectionModule_ProvidesCompositeDisposibleFactory(ProgramSelectionModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(ProgramSelectionModule module) {
    return proxyProvidesCompositeDisposible(module);
  }

  public static ProgramSelectionModule_ProvidesCompositeDisposibleFactory create(
      ProgramSelectionModule module) {
    return new ProgramSelectionModule_ProvidesCompositeDisposibleFactory(module);
  }

  public static CompositeDisposable proxyProvidesCompositeDisposible(ProgramSelectionModule instance) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesCompositeDisposible(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
