package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;

/**
 * The paywall pager: which pages show depends on the user's subscription and registration.
 */
public interface PaywallFragmentContract {
    interface View {
        void updateFragments(boolean isSubscribed, boolean isRegistered);
    }

    interface Presenter extends MvpPresenter<View> {
        void getImages(boolean isActivity);

        void checkSubscription();
    }
}
