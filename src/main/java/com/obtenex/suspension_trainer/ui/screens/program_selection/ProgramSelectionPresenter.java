/*
 * Drives the program-selection screen: it lists programs, enables the apply button only for a
 * program other than the current one, and loads a chosen program in three chained steps.
 * loadProgram fetches levels if needed, loadHomeScreenImages fetches home-screen images if needed,
 * and loadLibraryFilters fetches filters if needed; each step calls the next on success or skips
 * straight to it. Every request runs on the io scheduler, delivers on the main thread and is kept
 * in the shared CompositeDisposable. The chain reports onProgramLoaded(true) after the last step,
 * or onProgramLoaded(false) from whichever request fails.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.util.Log;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProgramSelectionPresenter extends BaseApiPresenter<ProgramSelectionContract.View> implements ProgramSelectionContract.Presenter {

    @Inject
    ProgramSelectionPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getTrainingPrograms() {
        getMvpView().listTrainingPrograms(getDataManager().getTrainingPrograms());
    }

    @Override
    public void checkCurrentProgram(int id) {
        // With program 3 current, checkCurrentProgram(3) passes false and checkCurrentProgram(5)
        // passes true; the id is passed along either way.
        boolean isEnabled = !getDataManager().isCurrentProgram(id);
        getMvpView().setApplyButton(isEnabled, id);
    }

    @Override
    public void loadProgram(int id) {
        getMvpView().showLoading();

        // The id is stored and the library flagged for update before any of the argument-free
        // checks below run.
        getDataManager().setCurrentTrainingProgramId(id);
        getDataManager().setShouldUpdateLibrary(true);

        TrainingProgram savedTrainingProgram;
        // The default program is looked up without an id, any other by its id.
        if (getDataManager().isDefaultProgramId()) {
            savedTrainingProgram = getDataManager().getSavedTrainingProgram();
        } else {
            savedTrainingProgram = getDataManager().getSavedTrainingProgram(id);
        }

        // Levels are fetched when no saved program exists or levels are not persisted;
        // saveTrainingProgram(id) runs before the request starts. Otherwise the chain jumps to
        // home-screen images.
        if (savedTrainingProgram == null || !getDataManager().areLevelsPersisted()) {
            getDataManager().saveTrainingProgram(id);

            getCompositeDisposable().add(getDataManager().getLevelsCollection("training_programs", id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<LevelsCollection>() {
                        @Override
                        public void onNext(@NonNull LevelsCollection levelsCollection) {
                            // Levels are saved under id, and only then does the chain move on to
                            // home-screen images.
                            getDataManager().saveLevels(id, levelsCollection);
                            loadHomeScreenImages(id);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed levels request ends the chain here; images and filters are
                            // not requested.
                            Log.e("LEVELS FETCH", "ERROR");
                            getMvpView().onProgramLoaded(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            loadHomeScreenImages(id);
        }
    }

    @Override
    public void loadHomeScreenImages(int id) {
        // Images are requested only for a non-default program with none persisted; otherwise the
        // chain goes straight to filters.
        if (!getDataManager().isDefaultProgramId() && !getDataManager().areHomeScreenImagesPersisted()) {
            getCompositeDisposable().add(getDataManager().getHomeScreenImageCollection(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<Data.WorkoutApp>() {
                        @Override
                        public void onNext(@NonNull Data.WorkoutApp workoutApp) {
                            getDataManager().saveHomeScreenImages(id, workoutApp.getHomeScreenImageCollection());
                            loadLibraryFilters(id);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e("LEVELS FETCH", "ERROR");
                            getMvpView().onProgramLoaded(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            loadLibraryFilters(id);
        }
    }

    @Override
    public void loadLibraryFilters(int id) {
        // Filters are requested only for a non-default program when getLibraryFilters returns
        // null; otherwise loading is reported as done.
        if (!getDataManager().isDefaultProgramId() && getDataManager().getLibraryFilters() == null) {
            getCompositeDisposable().add(getDataManager().getFilterCollection(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<Data.FilterCollection>() {
                        @Override
                        public void onNext(Data.FilterCollection filterCollection) {
                            getDataManager().saveFilterCollection(id, filterCollection);
                            getMvpView().onProgramLoaded(true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().onProgramLoaded(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            getMvpView().onProgramLoaded(true);
        }
    }
}
