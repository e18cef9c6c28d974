/*
 * Supplies the program-selection presenter contract to Dagger by taking a concrete
 * ProgramSelectionPresenter from its provider and passing it through the module's
 * providesPresenter method. get delegates to the static provideInstance, which resolves the
 * provider on each call and hands the result to proxyProvidesPresenter.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramSelectionModule_ProvidesPresenterFactory implements Factory<ProgramSelectionContract.Presenter> {
  private final ProgramSelectionModule module;

  private final Provider<ProgramSelectionPresenter> presenterProvider;

  public ProgramSelectionModule_ProvidesPresenterFactory(ProgramSelectionModule module, Provider<ProgramSelectionPresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProgramSelectionContract.Presenter get() {
    return provideInstance(module, presenterProvider);
  }

  public static ProgramSelectionContract.Presenter provideInstance(ProgramSelectionModule module, Provider<ProgramSelectionPresenter> presenterProvider) {
    return proxyProvidesPresenter(module, presenterProvider.get());
  }

  public static ProgramSelectionModule_ProvidesPresenterFactory create(ProgramSelectionModule module, Provider<ProgramSelectionPresenter> presenterProvider) {  
    return new ProgramSelectionModule_ProvidesPresenterFactory(module, presenterProvider);
  }

  public static ProgramSelectionContract.Presenter proxyProvidesPresenter(ProgramSelectionModule instance, ProgramSelectionPresenter presenter) {  
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.providesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
