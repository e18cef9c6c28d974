/*
 * Hands the concrete presenter to the module's providesPresenter, which returns it as the contract
 * type; a null result throws NullPointerException instead of reaching the activity.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import dagger.internal.Preconditions;

/**
 * Adapts BottleModule.providesPresenter; the component hands it a new BottlePresenter.
 */
public final class BottleModule_ProvidesPresenterFactory {

  public static BottleContract.Presenter proxyProvidesPresenter(
      BottleModule instance, BottlePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
