/*
 * Pairs the main screen's view and presenter on top of the purchase contract. The presenter checks
 * subscription and cross-promo state and records downloads. It answers through the view's
 * subscription, promo visibility and launch callbacks.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.base.BasePurchaseContract;

public interface MainScreenContract {
    interface View extends BasePurchaseContract.View {
        void updateSubscriptionStatus(boolean isSubscribed);

        void showCrossPromo();

        void hideCrossPromo();

        void launchCrossPromo(String promoUrl);
    }

    interface Presenter extends BasePurchaseContract.Presenter<View> {
        void checkSubscription();

        void setDownloadedState(int programNum, int weekNum, int workoutNum);

        void checkCrossPromoStatus();

        void cancelCrossPromo();

        void getCrossPromoUrl();
    }
}
