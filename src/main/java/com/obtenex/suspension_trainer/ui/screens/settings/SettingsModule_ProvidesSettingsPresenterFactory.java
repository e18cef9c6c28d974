package com.obtenex.suspension_trainer.ui.screens.settings;

import dagger.internal.Preconditions;

/**
 * Binds SettingsPresenter as the contract's presenter. A null from the module method throws here.
 */
public final class SettingsModule_ProvidesSettingsPresenterFactory {

  private SettingsModule_ProvidesSettingsPresenterFactory() {
  }

  public static SettingsContract.Presenter proxyProvidesSettingsPresenter(
      SettingsModule instance, SettingsPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesSettingsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
