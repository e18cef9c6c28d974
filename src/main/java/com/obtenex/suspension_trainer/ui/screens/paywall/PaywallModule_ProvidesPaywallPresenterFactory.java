/*
 * get() asks presenterProvider for a PaywallPresenter, passes it through the module's
 * providesPaywallPresenter and null-checks the result. create is a static shorthand for the
 * constructor.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PaywallContract.Presenter through the module method. It caches nothing; the component
 * wraps it in DoubleCheck to keep one.
 */
public final class PaywallModule_ProvidesPaywallPresenterFactory implements Factory<PaywallContract.Presenter> {
  private final PaywallModule module;

  /**
   * This provider is queried on every get(), so whether the presenters are new or shared depends
   * on how it is scoped.
   */
  private final Provider<PaywallPresenter> presenterProvider;

  public PaywallModule_ProvidesPaywallPresenterFactory(
      PaywallModule module, Provider<PaywallPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaywallContract.Presenter get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPaywallPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaywallModule_ProvidesPaywallPresenterFactory create(
      PaywallModule module, Provider<PaywallPresenter> presenterProvider) {
    return new PaywallModule_ProvidesPaywallPresenterFactory(module, presenterProvider);
  }
}
