/*
 * Dagger factory for TechniqueFragmentPresenter. get and provideInstance draw a DataManager from
 * the provider and pass it to the constructor. create wraps a provider, and
 * newTechniqueFragmentPresenter builds a presenter from a DataManager passed in directly. Each get
 * call constructs a new presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechniqueFragmentPresenter_Factory implements Factory<TechniqueFragmentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TechniqueFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TechniqueFragmentPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static TechniqueFragmentPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    // The provider is asked on every call, so whether presenters share a DataManager depends on
    // that provider's scoping.
    return new TechniqueFragmentPresenter(dataManagerProvider.get());
  }

  public static TechniqueFragmentPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new TechniqueFragmentPresenter_Factory(dataManagerProvider);
  }

  public static TechniqueFragmentPresenter newTechniqueFragmentPresenter(DataManager dataManager) {
    return new TechniqueFragmentPresenter(dataManager);
  }
}
