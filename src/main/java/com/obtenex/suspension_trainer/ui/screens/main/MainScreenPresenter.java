/*
 * Connects the main screen view to the data manager: each method reads or writes a stored flag or
 * value through getDataManager() and pushes the result to the attached view through getMvpView().
 * Every method except setDownloadedState calls getMvpView(), so the view must be attached first.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.base.BasePurchasePresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MainScreenPresenter extends BasePurchasePresenter<MainScreenContract.View> implements MainScreenContract.Presenter {

    @Inject
    public MainScreenPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void checkSubscription() {
        getMvpView().updateSubscriptionStatus(getDataManager().getIsUserSubscribed());
    }

    @Override
    public void setDownloadedState(int programNum, int weekNum, int workoutNum) {
        getDataManager().clearDownloadFromList(programNum, weekNum, workoutNum);
    }

    @Override
    public void checkCrossPromoStatus() {
        // The promo shows only when it is enabled and not cancelled; if either check fails, it is
        // hidden.
        if (getDataManager().getIsCrossPromoEnabled() && !getDataManager().getIsCrossPromoCancelled()) {
            getMvpView().showCrossPromo();
        } else {
            getMvpView().hideCrossPromo();
        }
    }

    @Override
    public void cancelCrossPromo() {
        // The cancel flag is stored before hiding, so later checkCrossPromoStatus calls keep the
        // promo hidden.
        getDataManager().setCrossPromoCancelled(true);
        getMvpView().hideCrossPromo();
    }

    @Override
    public void getCrossPromoUrl() {
        getMvpView().launchCrossPromo(getDataManager().getCrossPromoUrl());
    }
}
