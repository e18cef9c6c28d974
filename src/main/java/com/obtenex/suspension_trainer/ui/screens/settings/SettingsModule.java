package com.obtenex.suspension_trainer.ui.screens.settings;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the activity passed in, so a component built on it must not outlive that activity.
 */
@Module
public class SettingsModule {

    private AppCompatActivity mActivity;

    public SettingsModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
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
