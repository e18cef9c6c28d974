/*
 * Carries out the onboarding work for the activity through the data manager. Its tasks are the
 * staleness check, the main data fetch, the subscription check, and a secondary chain that runs
 * levels, home screen images, library filters and cross promotion in that order. Each network call
 * subscribes on the io scheduler, delivers on the Android main thread and is added to the
 * composite disposable. Each step of the chain either fetches and then calls the next step, or
 * calls it directly when its data is already stored or not needed. The last step reports
 * fetchComplete, and any fetch error in the chain reports fetchFailed.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.base.BasePurchasePresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.helper.RxHelper;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

public class OnboardingPresenter extends BasePurchasePresenter<OnboardingContract.View> implements OnboardingContract.Presenter {

    @Inject
    public OnboardingPresenter(DataManager dataManager, CompositeDisposable disposable) {
        // Receives the data manager and the composite disposable that collects every subscription
        // made here.
        super(dataManager, disposable);
    }

    @Override
    public void getData(boolean shouldUpdate, DisposableObserver<Data> observer) {
        // Cached data is reused only when app data and library filters are both stored and no
        // update is due. In that case the view starts the flow directly, and the data is neither
        // saved again nor used for the theme.
        if(getDataManager().isAppDataPersisted() && !shouldUpdate && getDataManager().hasLibraryFilters()) {
            getMvpView().startOnboardingFlow();
        } else {
            getCompositeDisposable().add(getDataManager().getData("soccer_wall_passing".contains("test") || "soccer_wall_passing".contains("flexibility_morning_night"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(observer));
        }

    }

    @Override
    public void saveData(Data data) {
        getDataManager().saveWorkoutAppData(data);
    }

    @Override
    public void loadTrainingProgram() {
        getDataManager().getSavedTrainingProgram();
    }

    @Override
    public boolean checkHasOnboarded() {
        return getDataManager().hasOnboarded();
    }

    @Override
    public void setHasOnboarded() {
        getDataManager().setHasOnboarded(true);
    }

    @Override
    public boolean areLevelsNotPersisted() {
        return !getDataManager().areLevelsPersisted();
    }

    @Override
    public void checkSubscription() {
        // No server call is made when there is no expiry date, the subscription has not expired,
        // or there is no auth token. Only an expired subscription with a token is rechecked.
        if (getDataManager().getSubscriptionExpiryDate() == null || !DateTimeUtils.isExpired(getDataManager().getSubscriptionExpiryDate()) || getDataManager().getAuthToken() == null) {
            getMvpView().onSubscriptionChecked();
        } else {
            Observable<UserResponse> observable = getDataManager().checkSubscription(getDataManager().getAuthToken().getAccessToken());
            getCompositeDisposable().add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<UserResponse>() {
                        @Override
                        public void onNext(@NonNull UserResponse response) {
                            // A non-success status leaves the stored subscribed flag as it was. On
                            // success, more than zero days remaining marks the user subscribed and
                            // saves the user, while zero or fewer, for example 0, marks them
                            // unsubscribed.
                            if (response.getStatus() == Status.SUCCESS) {
                                if (response.getUser().getSubscriptionDaysRemaining() > 0) {
                                    getDataManager().setIsUserSubscribed(true);
                                    getDataManager().saveUserData(response.getUser());
                                    Log.e("UPDATE SUBSCRIPTION", "SUCCEEDED: EXPIRES IN " + String.valueOf(response.getUser().getSubscriptionDaysRemaining()) + " DAYS");
                                } else {
                                    getDataManager().setIsUserSubscribed(false);
                                }
                            }
                            getMvpView().onSubscriptionChecked();

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // onSubscriptionChecked is called on success and on error alike, so
                            // this check never stops the main screen from launching. Errors are
                            // only logged.
                            getMvpView().onSubscriptionChecked();
                            Log.e("UPDATE SUBSCRIPTION", "FAILED: " + e.toString());
                            Crashlytics.logException(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    @Override
    public void getLastUpdated(DisposableObserver<Data> observer) {
        // With no stored app data, or a stored app id of 0, the update is forced at once without a
        // network call. The short-circuit keeps getWorkoutAppData from being read when nothing is
        // persisted.
        if(!getDataManager().isAppDataPersisted() || getDataManager().getWorkoutAppData().getWorkoutApp().getId() == 0) {
            getMvpView().forceUpdate(true);
        } else {
            getCompositeDisposable().add(getDataManager().getLastUpdated(String.valueOf(getDataManager().getWorkoutAppData().getWorkoutApp().getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(observer));
        }
    }

    @Override
    public boolean getShouldUpdate(String dateTimeFormat, Date lastUpdated) {
        return getDataManager().shouldUpdate(dateTimeFormat, lastUpdated);
    }

    @Override
    public void getLevels() {
        // Checked again here, so when levels are already stored the chain skips to home images
        // even if startSecondaryFetch came here because of an update.
        if(areLevelsNotPersisted()) {
            getMvpView().updateOnboardingCheck(OnboardingActivity.ProcessType.LEVELS);
            RxHelper.getLevels(getCompositeDisposable(), getDataManager(), new DisposableObserver<LevelsCollection>() {
                @Override
                public void onNext(@NonNull LevelsCollection levelsCollection) {
                    // Levels are saved under id 0 for the default program and under the current
                    // program id otherwise.
                    getDataManager().saveLevels(getDataManager().isDefaultProgramId() ? 0 : getDataManager().getCurrentTrainingProgramId(), levelsCollection);

                    loadHomeScreenImages();
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Log.e("LEVELS FETCH", "ERROR");
                    getMvpView().fetchFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            loadHomeScreenImages();
        }
    }

    @Override
    public void checkCrossPromotion() {
        // The request needs the stored app id, so it runs only while app data is stored and cross
        // promotion is not yet enabled. Otherwise the chain ends at once.
        if (!getDataManager().getIsCrossPromoEnabled() && getDataManager().isAppDataPersisted()) {
            getCompositeDisposable().add(getDataManager().getCrossPromoStatus(getDataManager().getWorkoutAppData().getWorkoutApp().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<CrossPromo>() {
                        @Override
                        public void onNext(CrossPromo crossPromo) {
                            // A null response or missing info leaves the stored settings unchanged
                            // but still completes the chain.
                            if(crossPromo != null && crossPromo.getInfo() != null) {
                                getDataManager().setCrossPromoEnabled(crossPromo.getInfo().isCrossPromoReady());
                                getDataManager().setCrossPromoUrl(crossPromo.getInfo().getCrossPromoAppStoreUrl());
                            }
                            getMvpView().fetchComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("DISCOVERY FETCH", "ERROR");
                            getMvpView().fetchFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            getMvpView().fetchComplete();
        }
    }

    @Override
    public void saveProgramSelection(TrainingProgram trainingProgram) {
        // The program id is stored before isDefaultProgramId is read for the save call.
        getDataManager().setCurrentTrainingProgramId(trainingProgram.getId());
        getDataManager().saveTrainingProgram(getDataManager().isDefaultProgramId(), trainingProgram);
    }

    @Override
    public void loadHomeScreenImages() {
        // Images are fetched only for a non-default program whose images are not stored yet.
        // Either way the next step receives the current program id.
        if(!getDataManager().isDefaultProgramId() && !getDataManager().areHomeScreenImagesPersisted()) {
            getCompositeDisposable().add(getDataManager().getHomeScreenImageCollection(getDataManager().getCurrentTrainingProgramId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<Data.WorkoutApp>() {
                        @Override
                        public void onNext(@NonNull Data.WorkoutApp workoutApp) {
                            getDataManager().saveHomeScreenImages(getDataManager().getCurrentTrainingProgramId(), workoutApp.getHomeScreenImageCollection());
                            loadLibraryFilters(getDataManager().getCurrentTrainingProgramId());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Log.e("LEVELS FETCH", "ERROR");
                            getMvpView().fetchFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            loadLibraryFilters(getDataManager().getCurrentTrainingProgramId());
        }
    }

    @Override
    public void loadLibraryFilters(int trainingProgramId) {
        // Filters are fetched only for a non-default program while no filter collection is stored.
        // The same id is used for the request and for saving the result.
        if(!getDataManager().isDefaultProgramId() && getDataManager().getLibraryFilters() == null) {
            getCompositeDisposable().add(getDataManager().getFilterCollection(trainingProgramId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<Data.FilterCollection>() {
                        @Override
                        public void onNext(Data.FilterCollection filterCollection) {
                            getDataManager().saveFilterCollection(trainingProgramId, filterCollection);
                            checkCrossPromotion();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().fetchFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            checkCrossPromotion();
        }
    }



}
