package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.v4.app.Fragment;

import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the fragment (whose child fragment manager the paywall pager uses), so a component built
 * from it must not outlive it. It is also built with the activity the paywall screens run in.
 */
@Module
public class PaywallModule {

    private Fragment mFragment;

    public PaywallModule(Fragment fragment, ObtenexActivity activity) {
        mFragment = fragment;
    }

    @Provides
    Fragment providesFragment() {
        return mFragment;
    }

    @Provides
    @CustomScopes.PaywallScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @CustomScopes.PaywallScope
    PaywallContract.Presenter providesPaywallPresenter(PaywallPresenter presenter) {
        return presenter;
    }
}
