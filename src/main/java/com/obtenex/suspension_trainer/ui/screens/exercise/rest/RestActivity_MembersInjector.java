package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

/**
 * Static setter for the rest screen's injected presenter, which must stay non-private.
 */
public final class RestActivity_MembersInjector {

  private RestActivity_MembersInjector() {
  }

  public static void injectMPresenter(RestActivity instance, RestContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
