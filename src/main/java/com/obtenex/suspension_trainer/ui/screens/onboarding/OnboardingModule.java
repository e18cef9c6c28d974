package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Bindings of the onboarding screen. It is built with its activity like the other screen modules;
 * none of its bindings needs the activity.
 */
@Module
public class OnboardingModule {

    public OnboardingModule(AppCompatActivity activity) {
    }

    @Provides
    CompositeDisposable providesCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    OnboardingContract.Presenter providesPresenter(OnboardingPresenter presenter) {
        return presenter;
    }
}
