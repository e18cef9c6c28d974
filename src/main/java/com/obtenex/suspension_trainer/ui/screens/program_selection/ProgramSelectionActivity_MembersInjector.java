/*
 * Sets the activity's injected presenter and layout manager. injectMembers pulls one value from
 * each provider, while the static methods let a component assign values it already holds.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramSelectionActivity_MembersInjector implements MembersInjector<ProgramSelectionActivity> {
  private final Provider<ProgramSelectionContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public ProgramSelectionActivity_MembersInjector(
      Provider<ProgramSelectionContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<ProgramSelectionActivity> create(
      Provider<ProgramSelectionContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new ProgramSelectionActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ProgramSelectionActivity instance) {
    // The presenter is written before the layout manager, each from a single get().
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(
      ProgramSelectionActivity instance, ProgramSelectionContract.Presenter mPresenter) {
    // A direct field write, which works because the field is package-private and this class is in
    // the activity's package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(
      ProgramSelectionActivity instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
