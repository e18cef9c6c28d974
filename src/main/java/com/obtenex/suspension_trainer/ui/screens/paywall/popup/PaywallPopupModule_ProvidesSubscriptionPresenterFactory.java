/*
 * Supplies PaywallPlansContract.Presenter in the same way as the offer factory. It takes a
 * PaywallPlansPresenter from presenterProvider and hands it to
 * PaywallPopupModule.providesSubscriptionPresenter. get() goes through the static provideInstance
 * and then the proxy, which rejects a null result with a NullPointerException. Nothing is stored
 * between calls except the module and provider, so each get() fetches from presenterProvider
 * again.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaywallPopupModule_ProvidesSubscriptionPresenterFactory implements Factory<PaywallPlansContract.Presenter> {
  private final PaywallPopupModule module;

  private final Provider<PaywallPlansPresenter> presenterProvider;

  public PaywallPopupModule_ProvidesSubscriptionPresenterFactory(
      PaywallPopupModule module, Provider<PaywallPlansPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaywallPlansContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static PaywallPlansContract.Presenter provideInstance(
      PaywallPopupModule module, Provider<PaywallPlansPresenter> presenterProvider) {
    // The concrete presenter is obtained at call time, so whatever scoping presenterProvider
    // applies decides whether instances repeat.
    return proxyProvidesSubscriptionPresenter(module, presenterProvider.get());
  }

  public static PaywallPopupModule_ProvidesSubscriptionPresenterFactory create(
      PaywallPopupModule module, Provider<PaywallPlansPresenter> presenterProvider) {
    return new PaywallPopupModule_ProvidesSubscriptionPresenterFactory(module, presenterProvider);
  }

  public static PaywallPlansContract.Presenter proxyProvidesSubscriptionPresenter(
      PaywallPopupModule instance, PaywallPlansPresenter paywallPlansPresenter) {
    // The module method here returns its argument unchanged, so this check fails only when the
    // provider itself supplied null.
    return Preconditions.checkNotNull(
        instance.providesSubscriptionPresenter(paywallPlansPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
