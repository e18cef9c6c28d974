package com.obtenex.suspension_trainer.ui.screens.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider for CompositeDisposable. Every get() returns a new instance; the component wraps it in
 * DoubleCheck to keep one.
 */
public final class PaywallModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final PaywallModule module;

  public PaywallModule_ProvideCompositeDisposableFactory(PaywallModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaywallModule_ProvideCompositeDisposableFactory create(PaywallModule module) {
    return new PaywallModule_ProvideCompositeDisposableFactory(module);
  }
}
