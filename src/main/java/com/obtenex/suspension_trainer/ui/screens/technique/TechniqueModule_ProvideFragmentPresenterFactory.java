/*
 * Turns TechniqueModule.provideFragmentPresenter into a Provider. get() pulls a
 * TechniqueFragmentPresenter from the supplied Provider, passes it through the module method and
 * returns it as the contract type. The static methods give the same result without an instance,
 * and each path ends in a non-null check.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TechniqueModule_ProvideFragmentPresenterFactory implements Factory<TechniqueFragmentContract.Presenter> {
  private final TechniqueModule module;

  private final Provider<TechniqueFragmentPresenter> presenterProvider;

  public TechniqueModule_ProvideFragmentPresenterFactory(
      TechniqueModule module, Provider<TechniqueFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TechniqueFragmentContract.Presenter get() {
    // Every call fetches a fresh value from presenterProvider; DaggerTechniqueComponent wraps this
    // factory in DoubleCheck, so that fetch happens once per component.
    return provideInstance(module, presenterProvider);
  }

  public static TechniqueFragmentContract.Presenter provideInstance(
      TechniqueModule module, Provider<TechniqueFragmentPresenter> presenterProvider) {
    return proxyProvideFragmentPresenter(module, presenterProvider.get());
  }

  public static TechniqueModule_ProvideFragmentPresenterFactory create(
      TechniqueModule module, Provider<TechniqueFragmentPresenter> presenterProvider) {
    return new TechniqueModule_ProvideFragmentPresenterFactory(module, presenterProvider);
  }

  public static TechniqueFragmentContract.Presenter proxyProvideFragmentPresenter(
      TechniqueModule instance, TechniqueFragmentPresenter presenter) {
    // A null from the module throws NullPointerException with this message rather than putting
    // null into a fragment.
    return Preconditions.checkNotNull(
        instance.provideFragmentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
