package com.obtenex.suspension_trainer.base;

/**
 * Contract of the screens that sell subscriptions. A purchase needs a user at the server: the
 * presenter makes an anonymous one when nobody is signed in.
 */
public interface BasePurchaseContract {

    interface View {

        void onAnonymousUserCreated();

        void onAnonymousUserFailed();
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * Reports onAnonymousUserCreated at once when a user is signed in already.
         */
        void createAnonymousUser();

        /**
         * Records a subscription the store reports as paid.
         */
        void saveSubscription();
    }
}
