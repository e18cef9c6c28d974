package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * Built by every activity that hosts a SettingsFragment (AbstractSettingsActivity). The data
 * manager comes from WorkoutAppComponent.
 */
@CustomScopes.AuthScope
@Component(dependencies = WorkoutAppComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {

    void inject(SettingsActivity settingsActivity);

    void inject(SettingsFragment fragment);
}
