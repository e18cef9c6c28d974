/*
 * Supplies PaywallOfferContract.Presenter by getting a PaywallOfferPresenter from
 * presenterProvider and passing it through PaywallPopupModule.providesDiscoveryPresenter. get()
 * delegates to the static provideInstance, which calls the proxy method. The proxy turns a null
 * result into a NullPointerException with the message shown. The class caches nothing itself, so
 * every get() asks presenterProvider again.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallPopupModule_ProvidesDiscoveryPresenterFactory implements Factory<PaywallOfferContract.Presenter> {
  private final PaywallPopupModule module;

  private final Provider<PaywallOfferPresenter> presenterProvider;

  public PaywallPopupModule_ProvidesDiscoveryPresenterFactory(
      PaywallPopupModule module, Provider<PaywallOfferPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaywallOfferContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static PaywallOfferContract.Presenter provideInstance(
      PaywallPopupModule module, Provider<PaywallOfferPresenter> presenterProvider) {
    // presenterProvider is queried on each call, not when the factory is created.
    return proxyProvidesDiscoveryPresenter(module, presenterProvider.get());
  }

  public static PaywallPopupModule_ProvidesDiscoveryPresenterFactory create(
      PaywallPopupModule module, Provider<PaywallOfferPresenter> presenterProvider) {
    return new PaywallPopupModule_ProvidesDiscoveryPresenterFactory(module, presenterProvider);
  }

  public static PaywallOfferContract.Presenter proxyProvidesDiscoveryPresenter(
      PaywallPopupModule instance, PaywallOfferPresenter paywallOfferPresenter) {
    // The module method here only returns its argument, so null can reach this check only if
    // presenterProvider yields null.
    return Preconditions.checkNotNull(
        instance.providesDiscoveryPresenter(paywallOfferPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
