/*
 * Factory that asks WorkoutAppModule for a new HttpProxyCacheServer on each get. The component
 * wraps it in DoubleCheck so that one proxy is kept.
 */
package com.obtenex.suspension_trainer;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutAppModule_ProvidesProxyFactory implements Factory<HttpProxyCacheServer> {
  private final WorkoutAppModule module;

  public WorkoutAppModule_ProvidesProxyFactory(WorkoutAppModule module) {
    this.module = module;
  }

  @Override
  public HttpProxyCacheServer get() {
    // A null from providesProxy throws a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.providesProxy(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WorkoutAppModule_ProvidesProxyFactory create(WorkoutAppModule module) {
    return new WorkoutAppModule_ProvidesProxyFactory(module);
  }
}
