/*
 * Builds ProgramSelectionFragmentPresenter instances for Dagger from a DataManager provider and a
 * CompositeDisposable provider. get() delegates to the static provideInstance, which asks each
 * provider for a value and passes both to the presenter constructor. create() wraps the two
 * providers into a factory, while newProgramSelectionFragmentPresenter builds a presenter straight
 * from ready values with no providers involved.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProgramSelectionFragmentPresenter_Factory implements Factory<ProgramSelectionFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProgramSelectionFragmentPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ProgramSelectionFragmentPresenter get() {
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static ProgramSelectionFragmentPresenter provideInstance(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each call asks both providers again, so whether successive presenters share one DataManager
    // and CompositeDisposable or get new ones depends on how those providers are scoped.
    return new ProgramSelectionFragmentPresenter(
        dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static ProgramSelectionFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ProgramSelectionFragmentPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  public static ProgramSelectionFragmentPresenter newProgramSelectionFragmentPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
    return new ProgramSelectionFragmentPresenter(dataManager, compositeDisposable);
  }
}
