/*
 * Supplies PaywallOfferPresenter to the injection graph. It sits in the presenter's package
 * because the presenter's constructor is package-private. create and the public constructor do the
 * same thing: they keep only the DataManager provider.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PaywallOfferPresenter on every get(), using the DataManager the provider returns at
 * that moment.
 */
public final class PaywallOfferPresenter_Factory implements Factory<PaywallOfferPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PaywallOfferPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PaywallOfferPresenter get() {
    // Whether two presenters share a DataManager depends on how that provider is scoped, not on
    // this factory.
    return new PaywallOfferPresenter(dataManagerProvider.get());
  }

  public static PaywallOfferPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PaywallOfferPresenter_Factory(dataManagerProvider);
  }
}
