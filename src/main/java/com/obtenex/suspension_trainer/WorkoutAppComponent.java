package com.obtenex.suspension_trainer;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * The app-wide component. Every screen component depends on it for the DataManager, and the
 * media screens for the caching proxy.
 */
@CustomScopes.ApplicationScope
@Component(modules = WorkoutAppModule.class)
public interface WorkoutAppComponent {

    DataManager getDataManager();

    HttpProxyCacheServer proxy();
}
