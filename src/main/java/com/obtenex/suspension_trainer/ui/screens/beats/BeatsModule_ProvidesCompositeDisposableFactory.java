/*
 * Calls the module's provider and returns the new CompositeDisposable. It throws
 * NullPointerException with the given message on null. The private constructor keeps the class
 * static-only.
 */
package com.obtenex.suspension_trainer.ui.screens.beats;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Adapts BeatsModule.providesCompositeDisposable; unscoped, so each presenter gets its own.
 */
public final class BeatsModule_ProvidesCompositeDisposableFactory {

  private BeatsModule_ProvidesCompositeDisposableFactory() {
  }

  public static CompositeDisposable proxyProvidesCompositeDisposable(BeatsModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
