/*
 * Builds ProgramSelectionPresenter instances for Dagger from providers of a DataManager and a
 * CompositeDisposable. get and provideInstance resolve both providers and construct a new
 * presenter on every call, so any sharing of the two dependencies comes from the providers'
 * scopes. newProgramSelectionPresenter builds one directly from values that are already resolved.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProgramSelectionPresenter_Factory implements Factory<ProgramSelectionPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ProgramSelectionPresenter_Factory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.dataManagerProvider = dataManagerProvider;this.compositeDisposableProvider = compositeDisposableProvider;  }

  @Override
  public ProgramSelectionPresenter get() {  
    return provideInstance(dataManagerProvider, compositeDisposableProvider);
  }

  public static ProgramSelectionPresenter provideInstance(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Arguments go in constructor order: the data manager first, then the disposable container.
    return new ProgramSelectionPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static ProgramSelectionPresenter_Factory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new ProgramSelectionPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }

  public static ProgramSelectionPresenter newProgramSelectionPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {  
    return new ProgramSelectionPresenter(dataManager, compositeDisposable);
  }
}
