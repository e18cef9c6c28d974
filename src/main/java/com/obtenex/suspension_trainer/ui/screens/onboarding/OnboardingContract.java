/*
 * Declares both sides of the onboarding screen: the view callbacks the presenter uses to move the
 * flow forward or report failure, and the presenter operations the activity calls. Methods that
 * take an observer hand their fetched data back to the caller. The rest report back through the
 * view methods.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import com.obtenex.suspension_trainer.base.BasePurchaseContract;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import io.reactivex.observers.DisposableObserver;

import java.util.Date;

public interface OnboardingContract {

    interface View extends BasePurchaseContract.View {

        void startOnboardingFlow();

        void onSubscriptionChecked();

        void forceUpdate(boolean shouldUpdate);

        void fetchComplete();

        /**
         * Lets the presenter name the step that the watchdog should report.
         */
        void updateOnboardingCheck(OnboardingActivity.ProcessType type);

        void fetchFailed();

    }

    interface Presenter extends BasePurchaseContract.Presenter<View> {

        /**
         * The observer is not used when cached data is reused; startOnboardingFlow is called on
         * the view instead.
         */
        void getData(boolean shouldUpdate, DisposableObserver<Data> observer);

        void saveData(Data data);

        void loadTrainingProgram();

        boolean checkHasOnboarded();

        void setHasOnboarded();

        void checkSubscription();

        void getLastUpdated(DisposableObserver<Data> observer);

        boolean getShouldUpdate(String dateTimeFormat, Date lastUpdated);

        void getLevels();

        boolean areLevelsNotPersisted();

        void checkCrossPromotion();

        void saveProgramSelection(TrainingProgram program);

        void loadHomeScreenImages();

        void loadLibraryFilters(int trainingProgramId);

    }

}
