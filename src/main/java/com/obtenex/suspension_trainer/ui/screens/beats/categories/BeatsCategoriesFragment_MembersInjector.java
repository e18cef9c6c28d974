/*
 * Writes the given objects straight into the fragment's package-private fields, which is why those
 * fields are not private. The class has no instances.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Static setters for the fragment's injected fields.
 */
public final class BeatsCategoriesFragment_MembersInjector {

  private BeatsCategoriesFragment_MembersInjector() {
  }

  public static void injectMPresenter(BeatsCategoriesFragment instance, BeatsCategoriesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(BeatsCategoriesFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
