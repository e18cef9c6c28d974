/*
 * Builds the app component from a WorkoutAppModule and hands out its two objects. The Builder must
 * be given the module before build. initialize then wraps each module factory in DoubleCheck, so
 * every getDataManager or proxy call returns the instance made by the first call.
 */
package com.obtenex.suspension_trainer;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.data.DataManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements WorkoutAppComponent. Both bindings are scoped, so the app gets one DataManager and
 * one caching proxy for its whole life.
 */
public final class DaggerWorkoutAppComponent implements WorkoutAppComponent {
  private Provider<DataManager> providesDataManagerProvider;

  private Provider<HttpProxyCacheServer> providesProxyProvider;

  private DaggerWorkoutAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes. providesDataManager runs only on the first get, so DataManager and its
    // Retrofit setup are created then, not at build time.
    this.providesDataManagerProvider =
        DoubleCheck.provider(WorkoutAppModule_ProvidesDataManagerFactory.create(builder.workoutAppModule));
    this.providesProxyProvider =
        DoubleCheck.provider(WorkoutAppModule_ProvidesProxyFactory.create(builder.workoutAppModule));
  }

  @Override
  public DataManager getDataManager() {
    return providesDataManagerProvider.get();
  }

  @Override
  public HttpProxyCacheServer proxy() {
    return providesProxyProvider.get();
  }

  public static final class Builder {
    private WorkoutAppModule workoutAppModule;

    private Builder() {
    }

    public Builder workoutAppModule(WorkoutAppModule workoutAppModule) {
      this.workoutAppModule = Preconditions.checkNotNull(workoutAppModule);
      return this;
    }

    public WorkoutAppComponent build() {
      // The builder's setter already rejects null, so this only catches a build where
      // workoutAppModule was never called.
      if (workoutAppModule == null) {
        throw new IllegalStateException(WorkoutAppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkoutAppComponent(this);
    }
  }
}
