package com.obtenex.suspension_trainer.ui.screens.settings;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Bindings of the settings screen. It is built with its activity; none of its bindings needs it.
 */
@Module
public class SettingsModule {

    public SettingsModule(AppCompatActivity activity) {
    }

    /**
     * One CompositeDisposable per component, shared by its presenters.
     */
    @Provides
    @CustomScopes.AuthScope
    CompositeDisposable providesCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    SettingsContract.Presenter providesSettingsPresenter(SettingsPresenter presenter) {
        return presenter;
    }
}
