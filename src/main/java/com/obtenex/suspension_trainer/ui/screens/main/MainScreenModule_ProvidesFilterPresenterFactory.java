/*
 * Factory that takes a FilterPresenter from its provider and passes it through the module, which
 * returns it as a FilterContract.Presenter; a null result is rejected.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterContract;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FilterContract.Presenter through the module method. It caches nothing; the component
 * wraps it in DoubleCheck to keep one.
 */
public final class MainScreenModule_ProvidesFilterPresenterFactory implements Factory<FilterContract.Presenter> {
  private final MainScreenModule module;

  private final Provider<FilterPresenter> presenterProvider;

  public MainScreenModule_ProvidesFilterPresenterFactory(
      MainScreenModule module, Provider<FilterPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FilterContract.Presenter get() {
    // A presenter is pulled from the provider on every get(), and the module decides what to
    // return for it.
    return proxyProvidesFilterPresenter(module, presenterProvider.get());
  }

  public static MainScreenModule_ProvidesFilterPresenterFactory create(
      MainScreenModule module, Provider<FilterPresenter> presenterProvider) {
    return new MainScreenModule_ProvidesFilterPresenterFactory(module, presenterProvider);
  }

  /**
   * Static form of the same step, usable without a factory instance.
   */
  public static FilterContract.Presenter proxyProvidesFilterPresenter(
      MainScreenModule instance, FilterPresenter presenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesFilterPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
