/*
 * Dagger members injector that fills BaseTechniqueFragment's package-private mPresenter field.
 * injectMembers asks the provider for a presenter on each call, so whether fragments share one
 * instance depends on how that provider is scoped.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTechniqueFragment_MembersInjector implements MembersInjector<BaseTechniqueFragment> {
  private final Provider<TechniqueFragmentContract.Presenter> mPresenterProvider;

  public BaseTechniqueFragment_MembersInjector(
      Provider<TechniqueFragmentContract.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseTechniqueFragment> create(
      Provider<TechniqueFragmentContract.Presenter> mPresenterProvider) {
    return new BaseTechniqueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTechniqueFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BaseTechniqueFragment instance,
      TechniqueFragmentContract.Presenter mPresenter) {
    // This direct field write compiles only because mPresenter is package-private and this class
    // sits in the same package.
    instance.mPresenter = mPresenter;
  }
}
