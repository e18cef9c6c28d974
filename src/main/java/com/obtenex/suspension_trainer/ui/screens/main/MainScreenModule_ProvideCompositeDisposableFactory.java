/*
 * Factory that asks MainScreenModule for a CompositeDisposable on each get() and rejects a null
 * result.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider for CompositeDisposable. Every get() returns a new instance; the component wraps it in
 * DoubleCheck to keep one.
 */
public final class MainScreenModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideCompositeDisposableFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Delegates to the static method so both paths share the null check.
    return proxyProvideCompositeDisposable(module);
  }

  public static MainScreenModule_ProvideCompositeDisposableFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeDisposable(MainScreenModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
