package com.obtenex.suspension_trainer.ui.screens.main.home;

/**
 * Static setter for the fragment's injected presenter, so that field must stay non-private and
 * visible from this package.
 */
public final class HomeFragment_MembersInjector {

  private HomeFragment_MembersInjector() {
  }

  public static void injectMPresenter(HomeFragment instance, HomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
