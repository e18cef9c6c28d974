package com.obtenex.suspension_trainer.ui.screens.beats;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.base.ObtenexActivity;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Made by each beats fragment for its own component. Holds the host activity, so the component
 * must not outlive it; no binding needs the fragment itself.
 */
@Module
public class BeatsModule {

    private ObtenexActivity mActivity;

    public BeatsModule(Fragment fragment, ObtenexActivity activity) {
        mActivity = activity;
    }

    @Provides
    LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    /**
     * Unscoped: each presenter gets its own.
     */
    @Provides
    CompositeDisposable providesCompositeDisposable() {
        return new CompositeDisposable();
    }
}
