/*
 * Turns TechniqueModule.providesPresenter into a Provider of the TechniqueContract.Presenter
 * interface. get() obtains a TechniquePresenter from its Provider, passes it through the module
 * and checks that the result is non-null.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TechniqueModule_ProvidesPresenterFactory implements Factory<TechniqueContract.Presenter> {
  private final TechniqueModule module;

  private final Provider<TechniquePresenter> presenterProvider;

  public TechniqueModule_ProvidesPresenterFactory(
      TechniqueModule module, Provider<TechniquePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TechniqueContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static TechniqueContract.Presenter provideInstance(
      TechniqueModule module, Provider<TechniquePresenter> presenterProvider) {
    // Calls presenterProvider.get() on every request; the single shared instance comes from
    // DoubleCheck in DaggerTechniqueComponent, not from this class.
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static TechniqueModule_ProvidesPresenterFactory create(
      TechniqueModule module, Provider<TechniquePresenter> presenterProvider) {
    return new TechniqueModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  public static TechniqueContract.Presenter proxyProvidesPresenter(
      TechniqueModule instance, TechniquePresenter presenter) {
    // A null return from the module method becomes a NullPointerException.
    return Preconditions.checkNotNull(
        instance.providesPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
