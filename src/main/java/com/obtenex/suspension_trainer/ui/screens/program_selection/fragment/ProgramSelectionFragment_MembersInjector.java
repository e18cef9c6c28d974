/*
 * Injects a presenter and a LinearLayoutManager into a ProgramSelectionFragment's fields for
 * Dagger. injectMembers takes one value from each provider and hands it to the static setters,
 * which assign the fields directly, so those fields cannot be private. create builds the injector
 * from the two providers.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramSelectionFragment_MembersInjector implements MembersInjector<ProgramSelectionFragment> {
  private final Provider<ProgramSelectionFragmentContract.Presenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public ProgramSelectionFragment_MembersInjector(
      Provider<ProgramSelectionFragmentContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<ProgramSelectionFragment> create(
      Provider<ProgramSelectionFragmentContract.Presenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new ProgramSelectionFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(ProgramSelectionFragment instance) {
    // The presenter is assigned before the layout manager, and both come from their providers on
    // every call, so injecting the same fragment twice overwrites both fields.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  public static void injectMPresenter(ProgramSelectionFragment instance,
      ProgramSelectionFragmentContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLayoutManager(ProgramSelectionFragment instance,
      LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
