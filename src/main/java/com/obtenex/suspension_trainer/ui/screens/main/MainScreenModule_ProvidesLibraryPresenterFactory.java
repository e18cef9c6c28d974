/*
 * Turns the module's providesLibraryPresenter method into a Provider. get() asks presenterProvider
 * for a LibraryPresenter, passes it through the module and null-checks the result. The static
 * proxy does the same for a caller that already holds a presenter. create is a static shorthand
 * for the constructor.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryContract;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LibraryContract.Presenter through the module method. It caches nothing; the component
 * wraps it in DoubleCheck to keep one.
 */
public final class MainScreenModule_ProvidesLibraryPresenterFactory implements Factory<LibraryContract.Presenter> {
  private final MainScreenModule module;

  /**
   * This provider is queried on every get(), so its own scoping decides whether each call sees the
   * same presenter.
   */
  private final Provider<LibraryPresenter> presenterProvider;

  public MainScreenModule_ProvidesLibraryPresenterFactory(
      MainScreenModule module, Provider<LibraryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LibraryContract.Presenter get() {
    // Delegating to the static proxy keeps one null check for both paths.
    return proxyProvidesLibraryPresenter(module, presenterProvider.get());
  }

  public static MainScreenModule_ProvidesLibraryPresenterFactory create(
      MainScreenModule module, Provider<LibraryPresenter> presenterProvider) {
    return new MainScreenModule_ProvidesLibraryPresenterFactory(module, presenterProvider);
  }

  public static LibraryContract.Presenter proxyProvidesLibraryPresenter(
      MainScreenModule instance, LibraryPresenter presenter) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesLibraryPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
