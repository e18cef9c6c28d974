/*
 * Dagger module that creates the app's DataManager and HttpProxyCacheServer from the Context given
 * at construction. Both methods carry the application scope, so the component calls each of them
 * once.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the application context, so one DataManager and one caching proxy serve the whole app.
 */
@Module
public class WorkoutAppModule {

    private final Context mContext;

    public WorkoutAppModule(Context context) {
        mContext = context;
    }

    @Provides
    @CustomScopes.ApplicationScope
    DataManager providesDataManager() {
        // Each call builds a new DataManager, so the single instance depends on the scoped
        // provider around this method.
        return new DataManager(mContext);
    }

    @Provides
    @CustomScopes.ApplicationScope
    HttpProxyCacheServer providesProxy() {
        return new HttpProxyCacheServer(mContext);
    }
}
