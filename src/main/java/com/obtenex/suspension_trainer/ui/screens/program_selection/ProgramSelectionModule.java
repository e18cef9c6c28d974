/*
 * Supplies the program selection objects from one activity instance: the activity itself, a layout
 * manager bound to it, a disposable container and the two presenters. Unscoped methods run on
 * every request, while the two scoped ones are cached per component.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragmentContract;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragmentPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ProgramSelectionModule {
    private AppCompatActivity mActivity;

    public ProgramSelectionModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity providesActivity() {
        return mActivity;
    }

    /**
     * A new LinearLayoutManager per request, built with the activity as its context.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * Unscoped, so each request returns a new, empty CompositeDisposable.
     */
    @Provides
    CompositeDisposable providesCompositeDisposible() {
        return new CompositeDisposable();
    }

    @CustomScopes.ProgramSelectionScope
    @Provides
    ProgramSelectionContract.Presenter providesPresenter(ProgramSelectionPresenter presenter) {
        return presenter;
    }

    @CustomScopes.ProgramSelectionScope
    @Provides
    ProgramSelectionFragmentContract.Presenter providesProgramSelectionFragmentPresenter(ProgramSelectionFragmentPresenter presenter) {
        return presenter;
    }
}
