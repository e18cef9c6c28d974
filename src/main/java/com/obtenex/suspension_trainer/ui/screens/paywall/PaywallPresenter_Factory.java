/*
 * Sits in the presenter's package, which lets it call the package-private PaywallPresenter
 * constructor. The two providers are stored here and queried only inside get(). create is a static
 * shorthand for the constructor.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new PaywallPresenter on every get(), from what the providers return at that moment.
 */
public final class PaywallPresenter_Factory implements Factory<PaywallPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * If this provider is unscoped, each presenter gets its own container; if it is scoped, the
   * presenters share one.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaywallPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaywallPresenter get() {
    // The arguments follow the constructor's order, with the data manager first.
    return new PaywallPresenter(dataManagerProvider.get(), compositeDisposableProvider.get());
  }

  public static PaywallPresenter_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaywallPresenter_Factory(dataManagerProvider, compositeDisposableProvider);
  }
}
