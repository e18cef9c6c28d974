package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;

/**
 * An activity that can host a SettingsFragment: the fragment injects itself through the
 * component this returns.
 */
public abstract class AbstractSettingsActivity extends ObtenexActivity {

    public abstract SettingsComponent getSettingsComponent();
}
