/*
 * Factory that asks WorkoutAppModule for a DataManager on each get. The component wraps it in
 * DoubleCheck so that only one is kept.
 */
package com.obtenex.suspension_trainer;

import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutAppModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  private final WorkoutAppModule module;

  public WorkoutAppModule_ProvidesDataManagerFactory(WorkoutAppModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    // A null from providesDataManager throws a NullPointerException with this message instead of
    // being handed out.
    return Preconditions.checkNotNull(
        module.providesDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WorkoutAppModule_ProvidesDataManagerFactory create(WorkoutAppModule module) {
    return new WorkoutAppModule_ProvidesDataManagerFactory(module);
  }
}
