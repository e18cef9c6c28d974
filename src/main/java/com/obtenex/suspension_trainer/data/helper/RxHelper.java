package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx calls shared by several presenters.
 */
public class RxHelper {

    /**
     * Fetches the levels of the current program: the app's own levels for the default program,
     * else those of the training program. Results arrive on the main thread.
     */
    public static void getLevels(CompositeDisposable compositeDisposable, DataManager dataManager,
                                 DisposableObserver<LevelsCollection> observer) {
        boolean isDefault = dataManager.isDefaultProgramId();
        int id = isDefault ? dataManager.getWorkoutAppData().getWorkoutApp().getId()
                : dataManager.getCurrentTrainingProgramId();
        compositeDisposable.add(dataManager.getLevelsCollection(isDefault ? "apps" : "training_programs", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(observer));
    }
}
