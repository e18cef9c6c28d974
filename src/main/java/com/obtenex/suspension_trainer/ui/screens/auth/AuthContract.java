package com.obtenex.suspension_trainer.ui.screens.auth;

import android.support.annotation.StringRes;

import com.obtenex.suspension_trainer.base.MvpPresenter;

/**
 * Contract of the log-in and sign-up screens.
 */
public interface AuthContract {

    interface View {

        void onSignedIn();

        void showError(@StringRes int message);
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * Signs in at the server: signs up a new user when isNewUser, else logs in.
         */
        void signIn(String email, String password, boolean isNewUser);
    }
}
