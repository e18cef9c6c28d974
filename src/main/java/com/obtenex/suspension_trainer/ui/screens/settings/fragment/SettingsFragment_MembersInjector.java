package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import com.obtenex.suspension_trainer.ui.screens.settings.SettingsContract;

/**
 * Static setter for the fragment's injected field, so that field must stay non-private and
 * visible from this package.
 */
public final class SettingsFragment_MembersInjector {

  private SettingsFragment_MembersInjector() {
  }

  public static void injectMPresenter(SettingsFragment instance, SettingsContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
