/*
 * Builds TechniquePresenter instances from a Provider of DataManager: get() and provideInstance
 * fetch a DataManager and construct a new presenter each time, while newTechniquePresenter takes a
 * DataManager directly.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechniquePresenter_Factory implements Factory<TechniquePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public TechniquePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TechniquePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static TechniquePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // Nothing is cached here, so each call makes one new presenter; sharing is left to the scoped
    // wrapper in the component.
    return new TechniquePresenter(dataManagerProvider.get());
  }

  public static TechniquePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new TechniquePresenter_Factory(dataManagerProvider);
  }

  public static TechniquePresenter newTechniquePresenter(DataManager dataManager) {
    return new TechniquePresenter(dataManager);
  }
}
