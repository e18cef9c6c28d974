package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * Gets the DataManager and the caching proxy from WorkoutAppComponent.
 */
@CustomScopes.AuthScope
@Component(dependencies = WorkoutAppComponent.class, modules = BottleModule.class)
public interface BottleComponent {

    void inject(BottleActivity activity);
}
