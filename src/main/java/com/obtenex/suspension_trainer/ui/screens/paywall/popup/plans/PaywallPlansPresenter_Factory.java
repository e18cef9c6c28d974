/*
 * Builds PaywallPlansPresenter for Dagger. get and provideInstance ask the provider for a
 * DataManager on every call and pass it to the constructor, so each call makes a new presenter.
 * newPaywallPlansPresenter takes a DataManager directly, with no provider.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallPlansPresenter_Factory implements Factory<PaywallPlansPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PaywallPlansPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PaywallPlansPresenter get() {
    // Each get builds a new presenter; nothing is cached here.
    return provideInstance(dataManagerProvider);
  }

  public static PaywallPlansPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new PaywallPlansPresenter(dataManagerProvider.get());
  }

  public static PaywallPlansPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PaywallPlansPresenter_Factory(dataManagerProvider);
  }

  public static PaywallPlansPresenter newPaywallPlansPresenter(DataManager dataManager) {
    return new PaywallPlansPresenter(dataManager);
  }
}
