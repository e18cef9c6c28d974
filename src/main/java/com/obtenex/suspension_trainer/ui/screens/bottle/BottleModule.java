package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the activity passed in, so the module must not outlive it.
 */
@Module
public class BottleModule {

    private AppCompatActivity mActivity;

    public BottleModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    CompositeDisposable providesCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    BottleContract.Presenter providesPresenter(BottlePresenter presenter) {
        return presenter;
    }
}
