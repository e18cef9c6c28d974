/*
 * Serves the beats workout screen: title and background are read synchronously from stored
 * categories, the subscription flag is pushed to the view at once, and the workouts list is loaded
 * off the main thread. getWorkouts keeps its subscription in the composite disposable held by the
 * base presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BeatsWorkoutPresenter extends BaseApiPresenter<BeatsWorkoutContract.View> implements BeatsWorkoutContract.Presenter {

    @Inject
    public BeatsWorkoutPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void checkIsSubscribed() {
        // Pushes the stored flag into the view rather than returning it, so the view must be ready
        // to redraw when this is called.
        getMvpView().updateForSubscription(getDataManager().getIsUserSubscribed());
    }

    @Override
    public String getBackgroundImage(String categoryId) {
        // The result of getBeatsCategory is used without a null check, so a category must be
        // stored for this id before this or getWorkoutTitle runs.
        return getDataManager().getBeatsCategory(categoryId).getImageUrl();
    }

    @Override
    public String getWorkoutTitle(String categoryId) {
        return getDataManager().getBeatsCategory(categoryId).getTitle();
    }

    /**
     * The workouts are stored as well, so the exercise screen finds the chosen one.
     */
    @Override
    public void getWorkouts(String categoryId) {
        // Loads on the io scheduler and delivers on the main thread; each emission is saved under
        // categoryId before the view gets it, and a failure reaches the view only as onDataError.
        getCompositeDisposable().add(getDataManager().getAudioWorkouts(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<AudioWorkouts>() {
                    @Override
                    public void onNext(AudioWorkouts audioWorkouts) {
                        getDataManager().saveAudioWorkouts(categoryId, audioWorkouts);
                        getMvpView().addWorkouts(audioWorkouts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onDataError();
                    }

                    // Nothing is left to do on completion; every list was already handed over in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
