/*
 * Static setters that assign the filter screen's presenter and layout manager straight into its
 * fields; no instances of this class can be made.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Static setters for the activity's injected fields, which must stay non-private.
 */
public final class FilterActivity_MembersInjector {

  private FilterActivity_MembersInjector() {
  }

  /**
   * Overwrites any earlier value without a check.
   */
  public static void injectMPresenter(FilterActivity instance, FilterContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(FilterActivity instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
