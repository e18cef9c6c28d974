/*
 * Supplies main-screen bindings, all derived from the activity passed to the constructor. The
 * unscoped methods build new objects on every request: a four-page pager adapter and a
 * LinearLayoutManager. The MainScreenScope methods yield one CompositeDisposable per component and
 * bind the filter, library and main presenter interfaces to their concrete classes, reusing the
 * first instance each time.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterContract;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterPresenter;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryContract;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryPresenter;
import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MainScreenModule {

    /**
     * The activity whose fragment manager and context back the adapter and layout manager; the
     * module keeps it for its whole lifetime.
     */
    private AppCompatActivity mActivity;

    public MainScreenModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return this.mActivity;
    }

    @Provides
    SimpleFragmentPagerAdapter providesSimpleFragmentPagerAdapter(AppCompatActivity activity) {
        return new SimpleFragmentPagerAdapter(activity.getSupportFragmentManager(),
                new Pair<>(HomeFragment.newInstance(), "Workouts"),
                new Pair<>(BeatsCategoriesFragment.newInstance(), "Beats")
                , new Pair<>(LibraryFragment.newInstance(), "Techniques"),
                new Pair<>(PaywallOfferFragment.newInstance(true), "Free Trial"));
    }


    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        // Built with the activity as context, a new instance per request, because one layout
        // manager cannot serve two lists.
        return new LinearLayoutManager(activity);
    }

    /**
     * Scoped, so every consumer in one component shares this disposable container.
     */
    @Provides
    @CustomScopes.MainScreenScope
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @CustomScopes.MainScreenScope
    FilterContract.Presenter providesFilterPresenter(FilterPresenter presenter) {
        return presenter;
    }

    @Provides
    @CustomScopes.MainScreenScope
    LibraryContract.Presenter providesLibraryPresenter(LibraryPresenter presenter) {
        return presenter;
    }

    @Provides
    @CustomScopes.MainScreenScope
    MainScreenContract.Presenter providesMainScreenPresenter(MainScreenPresenter presenter) {
        return presenter;
    }
}
