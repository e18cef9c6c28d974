/*
 * Provider that makes a fresh LibraryPresenter on each get(). It pulls a DataManager and a
 * CompositeDisposable from their providers at that call, not when the factory is built.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new LibraryPresenter on every get(), from what the providers return at that moment.
 */
public final class LibraryPresenter_Factory implements Factory<LibraryPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LibraryPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LibraryPresenter get() {
    // Both providers are read here, so what each returns depends on that provider's own scoping.
    return new LibraryPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static LibraryPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Static equivalent of the constructor.
    return new LibraryPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }
}
