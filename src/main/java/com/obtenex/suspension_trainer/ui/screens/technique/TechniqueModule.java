/*
 * Supplies the technique screen's activity and maps the concrete TechniquePresenter and
 * TechniqueFragmentPresenter onto their contract interfaces. Both presenter methods carry
 * AuthScope, so the component creates each presenter once and reuses it.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import android.support.v7.app.AppCompatActivity;

import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.TechniqueFragmentPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

@Module
public class TechniqueModule {

    /**
     * The activity that TechniqueActivity passes in; providesActivity returns it unchanged.
     */
    private AppCompatActivity mActivity;

    public TechniqueModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    @CustomScopes.AuthScope
    @Provides
    TechniqueContract.Presenter providesPresenter(TechniquePresenter presenter) {
        return presenter;
    }

    @CustomScopes.AuthScope
    @Provides
    TechniqueFragmentContract.Presenter provideFragmentPresenter(TechniqueFragmentPresenter presenter) {
        return presenter;
    }
}
