package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.v4.app.Fragment;

import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the fragment (whose child fragment manager the paywall pager uses) and the activity the
 * paywall screens run in, so a component built from it must not outlive them.
 */
@Module
public class PaywallModule {

    private Fragment mFragment;
    private ObtenexActivity mActivity;

    public PaywallModule(Fragment fragment, ObtenexActivity activity) {
        mFragment = fragment;
        mActivity = activity;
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
