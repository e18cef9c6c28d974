package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Bindings of the loading screen. It is built with its activity; none of its bindings needs it.
 */
@Module
public class BottleModule {

    public BottleModule(AppCompatActivity activity) {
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
