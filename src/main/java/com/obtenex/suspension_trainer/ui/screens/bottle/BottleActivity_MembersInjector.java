package com.obtenex.suspension_trainer.ui.screens.bottle;

/**
 * Sets the package-private mPresenter field directly, so the field must stay non-private and in
 * this package.
 */
public final class BottleActivity_MembersInjector {

  public static void injectMPresenter(BottleActivity instance, BottleContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
