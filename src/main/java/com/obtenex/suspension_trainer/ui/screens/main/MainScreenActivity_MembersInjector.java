package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

/**
 * Static setters for the activity's injected fields, so those fields must stay non-private and
 * visible from this package.
 */
public final class MainScreenActivity_MembersInjector {

  private MainScreenActivity_MembersInjector() {
  }

  public static void injectMAdapter(MainScreenActivity instance, SimpleFragmentPagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMMainScreenPresenter(
      MainScreenActivity instance, MainScreenPresenter mMainScreenPresenter) {
    instance.mMainScreenPresenter = mMainScreenPresenter;
  }
}
