/*
 * Supplies the fragment-level presenter contract to Dagger by taking a concrete
 * ProgramSelectionFragmentPresenter from its provider and passing it through the module's
 * providesProgramSelectionFragmentPresenter method. get goes through the static provideInstance,
 * and create builds the factory from a module and a provider.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramSelectionModule_ProvidesProgramSelectionFragmentPresenterFactory implements Factory<ProgramSelectionFragmentContract.Presenter> {
  private final ProgramSelectionModule module;

  private final Provider<ProgramSelectionFragmentPresenter> presenterProvider;

  public ProgramSelectionModule_ProvidesProgramSelectionFragmentPresenterFactory(ProgramSelectionModule module, Provider<ProgramSelectionFragmentPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProgramSelectionFragmentContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static ProgramSelectionFragmentContract.Presenter provideInstance(ProgramSelectionModule module, Provider<ProgramSelectionFragmentPresenter> presenterProvider) {
    // Each call resolves presenterProvider again, so whether the same fragment presenter is reused
    // depends on that provider's scope, not on this factory.
    return proxyProvidesProgramSelectionFragmentPresenter(module, presenterProvider.get());
  }

  public static ProgramSelectionModule_ProvidesProgramSelectionFragmentPresenterFactory create(ProgramSelectionModule module, Provider<ProgramSelectionFragmentPresenter> presenterProvider) {  
    return new ProgramSelectionModule_ProvidesProgramSelectionFragmentPresenterFactory(module, presenterProvider);
  }

  public static ProgramSelectionFragmentContract.Presenter proxyProvidesProgramSelectionFragmentPresenter(ProgramSelectionModule instance, ProgramSelectionFragmentPresenter presenter) {  
    // A null from the module method fails here with the given message instead of reaching the
    // fragment.
    return Preconditions.checkNotNull(instance.providesProgramSelectionFragmentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
