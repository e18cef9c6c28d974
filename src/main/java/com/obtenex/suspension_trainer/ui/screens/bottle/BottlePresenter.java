/*
 * Prepares the loading screen's data: getTrainerAudio stores the trainer's audio cues or skips the
 * fetch, getAudioExercise finds one beats workout and hands its audio URL to the caching proxy,
 * and getImages prefetches that workout's image through Fresco. mAudioWorkout links the last two,
 * so getImages may run only after getAudioExercise has completed successfully. Requests run on the
 * io scheduler, report on the main thread and are kept in the shared composite disposable.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BottlePresenter extends BaseApiPresenter<BottleContract.View> implements BottleContract.Presenter {

    /**
     * Caching proxy from the app component; a listener registered here keeps getting progress
     * until removeCacheListener takes it off.
     */
    private final HttpProxyCacheServer mProxy;
    /**
     * Set by getAudioExercise from the fetched list and read by getImages; null until then.
     */
    private AudioWorkouts.AudioWorkout mAudioWorkout;

    @Inject
    public BottlePresenter(DataManager dataManager, CompositeDisposable compositeDisposable, HttpProxyCacheServer proxy) {
        super(dataManager, compositeDisposable);
        mProxy = proxy;
    }

    @Override
    public void getTrainerAudio() {
        Trainer trainer = getDataManager().getTrainer();
        // The technique path may come before a trainer is chosen; it needs no audio.
        // A downloaded workout goes on with the stored trainer audio, without the server.
        DataManager data = getDataManager();
        // && binds tighter than ||: the fetch is skipped when there is no trainer, or when audio
        // is stored and the current workout is downloaded. The workout number is passed minus one,
        // so workout 3 is checked at index 2.
        if (trainer == null || data.isTrainerAudioPersisted() && data.isWorkoutDownloaded(
                data.getCurrentTrainingProgramId(), data.getCurrentWeekIndex(), data.getCurrentWorkoutNum() - 1)) {
            getMvpView().onDataFetched();
            return;
        }
        // onNext only stores; the view hears onDataFetched from onComplete, after every emitted
        // audio set has been saved.
        getCompositeDisposable().add(getDataManager().getTrainerAudio(trainer.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<TrainerAudio>() {
                    @Override
                    public void onNext(TrainerAudio trainerAudio) {
                        getDataManager().saveTrainerAudio(trainerAudio);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onDataError();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().onDataFetched();
                    }
                }));
    }

    @Override
    public void getAudioExercise(String workoutId, String categoryId, CacheListener listener) {
        getCompositeDisposable().add(getDataManager().getAudioWorkouts(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<AudioWorkouts>() {
                    @Override
                    public void onNext(AudioWorkouts audioWorkouts) {
                        // Each emission overwrites the field, so the last emitted list decides
                        // which workout is used.
                        mAudioWorkout = audioWorkouts.getAudioWorkout(workoutId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onDataError();
                    }

                    @Override
                    public void onComplete() {
                        // Null here means the lookup found nothing or no list was emitted,
                        // reported through the same onDataError as a failed request.
                        if (mAudioWorkout == null) {
                            getMvpView().onDataError();
                        } else {
                            // The proxy starts the download and reports its progress.
                            mProxy.registerCacheListener(listener, mAudioWorkout.getAudioUrl());
                        }
                    }
                }));
    }

    @Override
    public String getBackground() {
        // The chained getters require stored app data with its app and onboarding material
        // present.
        return getDataManager().getWorkoutAppData()
                .getWorkoutApp().getOnboardingMaterial().getBackgroundImageUrl();
    }

    @Override
    public void getImages(ImageCacheListener listener, boolean toDisk) {
        // Reads mAudioWorkout directly, so a call before getAudioExercise has set it throws
        // NullPointerException.
        ImageRequest request = ImageRequest.fromUri(mAudioWorkout.getImageUrl());
        // toDisk picks the cache: the disk prefetch keeps the encoded file, the bitmap prefetch
        // decodes it into memory.
        DataSource<Void> dataSource = toDisk
                ? Fresco.getImagePipeline().prefetchToDiskCache(request, null)
                : Fresco.getImagePipeline().prefetchToBitmapCache(request, null);
        // A failed image only loads again where it is shown, so both ends move on.
        dataSource.subscribe(new BaseDataSubscriber<Void>() {
            @Override
            protected void onNewResultImpl(DataSource<Void> dataSource) {
                // New results can arrive before the source finishes; only the finished one counts,
                // so the listener hears once on success.
                if (dataSource.isFinished()) {
                    listener.onImagesCached();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<Void> dataSource) {
                listener.onImagesCached();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void removeCacheListener(CacheListener listener) {
        // Pairs with the registration in getAudioExercise; until this runs the proxy keeps
        // reporting to the listener.
        mProxy.unregisterCacheListener(listener);
    }

    @Override
    public void initializeCompletionMap() {
        // Keys are exercise indexes from 0: three exercises give {0=false, 1=false, 2=false}, and
        // an empty group stores an empty map.
        Map<Integer, Boolean> completionMap = new HashMap<>();
        for (int i = 0; i < getDataManager().getExerciseGroupExercises().size(); i++) {
            completionMap.put(i, false);
        }
        getDataManager().saveCompletionMap(completionMap);
    }
}
