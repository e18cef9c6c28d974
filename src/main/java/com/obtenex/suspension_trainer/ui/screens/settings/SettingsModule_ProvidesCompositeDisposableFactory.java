/*
 * Adapts SettingsModule.providesCompositeDisposable to Dagger's Factory interface. get() delegates
 * to the static proxy, so the module's scope annotation has no effect inside this class.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provider for CompositeDisposable. Every get() returns a new instance; the component wraps it in
 * DoubleCheck to keep one.
 */
public final class SettingsModule_ProvidesCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final SettingsModule module;

  public SettingsModule_ProvidesCompositeDisposableFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return proxyProvidesCompositeDisposable(module);
  }

  public static SettingsModule_ProvidesCompositeDisposableFactory create(SettingsModule module) {
    return new SettingsModule_ProvidesCompositeDisposableFactory(module);
  }

  /**
   * Takes the module as a parameter, so it can be called without a factory instance. If the module
   * method returns null, it throws NullPointerException with the given message.
   */
  public static CompositeDisposable proxyProvidesCompositeDisposable(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.providesCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
