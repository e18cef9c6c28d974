package com.obtenex.suspension_trainer.ui.screens.library.filter;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FilterPresenter on every get(), using the DataManager the provider returns at that
 * moment.
 */
public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FilterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    return new FilterPresenter(dataManagerProvider.get());
  }

  public static FilterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FilterPresenter_Factory(dataManagerProvider);
  }
}
