/*
 * Runs the trainer picker: getTrainers puts the fetched list on the view, and selectTrainer stores
 * the choice, fetches and stores its audio record, then waits for the proxy to cache each clip.
 * Fetches run on the io scheduler and report back on the main thread. cacheClips fills
 * mPendingClips and onCacheAvailable drains it, and emptying the set is what sends onTrainerReady.
 * detachView ends the proxy reports.
 */
package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import android.util.Log;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the trainers; a chosen trainer is saved, then its audio record is fetched and saved and
 * every clip is cached through the caching proxy. The view hears onTrainerReady once the last clip
 * is whole.
 */
public class TrainerSelectionPresenter extends BaseApiPresenter<TrainerSelectionContract.View>
        implements TrainerSelectionContract.Presenter, CacheListener {

    /**
     * Per-URL listener registrations on this proxy are what drive onCacheAvailable.
     */
    private final HttpProxyCacheServer mProxy;
    /** URLs of the chosen trainer's clips not yet wholly cached. */
    private final Set<String> mPendingClips = new HashSet<>();

    public TrainerSelectionPresenter(DataManager dataManager, CompositeDisposable compositeDisposable,
                                     HttpProxyCacheServer proxy) {
        super(dataManager, compositeDisposable);
        mProxy = proxy;
    }

    @Override
    public void getTrainers() {
        getCompositeDisposable().add(getDataManager().getTrainers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<Trainer>>() {
                    @Override
                    public void onNext(List<Trainer> trainers) {
                        getMvpView().showTrainers(trainers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TRAINERS FETCH", "ERROR", e);
                        // A failed fetch reaches the view only as onTrainerError; the cause goes
                        // to the log.
                        getMvpView().onTrainerError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void selectTrainer(Trainer trainer) {
        // The save runs before the audio fetch, so the choice stays stored even if that fetch
        // fails.
        getMvpView().showLoading();
        getDataManager().saveTrainer(trainer);
        getCompositeDisposable().add(getDataManager().getTrainerAudio(trainer.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<TrainerAudio>() {
                    @Override
                    public void onNext(TrainerAudio trainerAudio) {
                        getDataManager().saveTrainerAudio(trainerAudio);
                        cacheClips(trainerAudio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TRAINER AUDIO FETCH", "ERROR", e);
                        getMvpView().onTrainerError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void cacheClips(TrainerAudio trainerAudio) {
        // A null clip list adds nothing, and with nothing pending the view hears onTrainerReady at
        // once.
        if (trainerAudio.getClips() != null) {
            for (TrainerAudio.Clip clip : trainerAudio.getClips()) {
                // Duplicate URLs collapse: clips a, b, a leave {a, b}.
                mPendingClips.add(clip.getUrl());
            }
        }
        if (mPendingClips.isEmpty()) {
            getMvpView().onTrainerReady();
        }
        // Registered only once the set is complete, so an early report cannot empty it too soon.
        for (String url : new HashSet<>(mPendingClips)) {
            mProxy.registerCacheListener(this, url);
        }
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        // Only full reports count, and remove returns false for a URL that is not pending, so
        // repeated 100 reports cannot fire onTrainerReady twice. Trace: the set holds {a, b}; a at
        // 100 leaves {b}; b at 40 does nothing; b at 100 empties the set and the view is told.
        if (percentsAvailable == 100 && mPendingClips.remove(url)) {
            mProxy.unregisterCacheListener(this, url);
            if (mPendingClips.isEmpty()) {
                getMvpView().onTrainerReady();
            }
        }
    }

    @Override
    public void detachView() {
        // Drops this listener for every URL before the view is detached.
        mProxy.unregisterCacheListener(this);
        super.detachView();
    }
}
