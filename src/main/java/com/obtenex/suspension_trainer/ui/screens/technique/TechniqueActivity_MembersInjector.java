/*
 * Sets the activity's package-private mPresenter field in one of two ways: injectMembers takes the
 * value from a held Provider, and the static injectMPresenter takes it directly, which is the path
 * DaggerTechniqueComponent uses.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechniqueActivity_MembersInjector implements MembersInjector<TechniqueActivity> {
  private final Provider<TechniqueContract.Presenter> mPresenterProvider;

  public TechniqueActivity_MembersInjector(Provider<TechniqueContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TechniqueActivity> create(Provider<TechniqueContract.Presenter> mPresenterProvider) {
    return new TechniqueActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TechniqueActivity instance) {
    // Each call asks the Provider again, so whether activities share a presenter depends on the
    // Provider passed to create.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TechniqueActivity instance, TechniqueContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
