/*
 * Presenter of the settings screen. The orientation, player and trainer accessors pass straight
 * through to DataManager with no caching, so each read returns the latest stored value.
 * getTrainers is the only asynchronous call: it runs the DataManager trainer stream on the io
 * scheduler, delivers results on the main thread, and reports to the given listener rather than to
 * the attached view.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Trainer;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SettingsPresenter extends BaseApiPresenter<SettingsContract.View>
        implements SettingsContract.Presenter {

    @Inject
    public SettingsPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public boolean getSettingsLandscape() {
        return getDataManager().getSettingsLandscape();
    }

    @Override
    public void setSettingsLandscape(boolean isLandscape) {
        getDataManager().setSettingsLandscape(isLandscape);
    }

    /**
     * The value is a plain int, and SettingsFragment writes it from Player.ordinal().
     */
    @Override
    public int getSettingsPlayer() {
        return getDataManager().getSettingsPlayer();
    }

    @Override
    public void setSettingsPlayer(int position) {
        getDataManager().setSettingsPlayer(position);
    }

    @Override
    public Trainer getTrainer() {
        return getDataManager().getTrainer();
    }

    @Override
    public void saveTrainer(Trainer trainer) {
        getDataManager().saveTrainer(trainer);
    }

    @Override
    public void getTrainers(final SettingsContract.TrainersListener listener) {
        // The observer is added to the injected CompositeDisposable, so its lifetime is tied to
        // that container, which DaggerSettingsComponent shares among every presenter it builds.
        // The listener stays referenced until the stream ends or the container is cleared.
        getCompositeDisposable().add(getDataManager().getTrainers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<Trainer>>() {
                    @Override
                    public void onNext(List<Trainer> trainers) {
                        listener.onTrainersLoaded(trainers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error becomes the same callback, and the Throwable is dropped.
                        listener.onTrainersError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
