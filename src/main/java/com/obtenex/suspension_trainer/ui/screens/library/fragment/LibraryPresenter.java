/*
 * Presenter for the Techniques tab. It reports the subscription state and fetches the library's
 * exercises off the main thread for the view. On a pending program switch it clears the chosen
 * filters and has the view reload.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LibraryPresenter extends BaseApiPresenter<LibraryContract.View> implements LibraryContract.Presenter {

    @Inject
    LibraryPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void checkSubscription() {
        getMvpView().onUserSubscribed(getDataManager().getIsUserSubscribed());
    }

    /**
     * A failed fetch shows as an empty list.
     */
    @Override
    public void getExercises() {
        // The fetch runs on the io scheduler and results arrive on the main thread, where the view
        // is touched. The subscription is held in the composite so it can be disposed with the
        // presenter's others.
        getCompositeDisposable().add(getDataManager().getLibraryExercises()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<Exercise>>() {
                    @Override
                    public void onNext(List<Exercise> exercises) {
                        // An empty result goes to onEmptyList and a non-empty one to
                        // loadExercises.
                        if (exercises.isEmpty()) {
                            getMvpView().onEmptyList();
                        } else {
                            getMvpView().loadExercises(exercises);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onEmptyList();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * The chosen filters belong to the old program, so they are dropped with the reload.
     */
    @Override
    public void checkShouldUpdate() {
        // The flag is cleared before the reload, so later calls do nothing until it is set again.
        if (getDataManager().getShouldUpdateLibrary()) {
            getDataManager().setShouldUpdateLibrary(false);
            getDataManager().setSelectedFilterIds(new ArrayList<>());
            getMvpView().updateExercises();
        }
    }
}
