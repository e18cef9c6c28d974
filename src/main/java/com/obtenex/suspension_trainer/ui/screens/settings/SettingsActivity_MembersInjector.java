package com.obtenex.suspension_trainer.ui.screens.settings;

/**
 * Static setter for the activity's injected field, so that field must stay non-private and
 * visible from this package.
 */
public final class SettingsActivity_MembersInjector {

  private SettingsActivity_MembersInjector() {
  }

  public static void injectMSettingsPresenter(
      SettingsActivity instance, SettingsContract.Presenter mSettingsPresenter) {
    instance.mSettingsPresenter = mSettingsPresenter;
  }
}
