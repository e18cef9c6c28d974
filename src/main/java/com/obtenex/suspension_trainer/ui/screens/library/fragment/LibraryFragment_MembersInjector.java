/*
 * Static setters that put the Techniques tab's presenter and layout manager into its fields; no
 * instances of this class can be made.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Static setters for the fragment's injected fields, which must stay non-private.
 */
public final class LibraryFragment_MembersInjector {

  private LibraryFragment_MembersInjector() {
  }

  public static void injectMPresenter(LibraryFragment instance, LibraryContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(LibraryFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
