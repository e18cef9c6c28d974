/*
 * Calls the module's providesCompositeDisposable on every request and turns a null result into a
 * NullPointerException with the message below, so callers always get a non-null container.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Adapts BottleModule.providesCompositeDisposable; unscoped, so each presenter gets its own.
 */
public final class BottleModule_ProvidesCompositeDisposableFactory {

  public static CompositeDisposable proxyProvidesCompositeDisposable(BottleModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
