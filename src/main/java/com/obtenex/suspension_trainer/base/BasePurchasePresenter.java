/*
 * Makes sure a server user exists before a purchase, and records paid subscriptions.
 * createAnonymousUser reports success at once when an auth token is stored. Otherwise it calls the
 * server on the io scheduler, stores the token and user on success, and reports back on the main
 * thread. The call is added to the CompositeDisposable, so detachView clears it.
 */
package com.obtenex.suspension_trainer.base;

import android.util.Log;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters of BasePurchaseActivity screens.
 */
public class BasePurchasePresenter<V extends BasePurchaseContract.View> extends BaseApiPresenter<V>
        implements BasePurchaseContract.Presenter<V> {

    public BasePurchasePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void createAnonymousUser() {
        // A stored token means a user already exists, so the server is not asked again.
        if (getDataManager().getAuthToken() != null) {
            getMvpView().onAnonymousUserCreated();
            return;
        }
        // Adding the call to the composite lets detachView dispose of it together with the view.
        getCompositeDisposable().add(getDataManager().createAnonymousUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(UserResponse response) {
                        // Success needs both a SUCCESS status and a token. A SUCCESS response
                        // without a token is still reported as a failure.
                        if (response.getStatus() == Status.SUCCESS && response.getAuthToken() != null) {
                            getDataManager().saveAuthToken(response.getAuthToken());
                            // saveUserData also sets the subscription expiry date when the user
                            // has days remaining.
                            getDataManager().saveUserData(response.getUser());
                            getMvpView().onAnonymousUserCreated();
                        } else {
                            getMvpView().onAnonymousUserFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error ends in the same failure callback as a
                        // rejected response.
                        Log.e("ANONYMOUS USER", "FAILED: " + e.toString());
                        getMvpView().onAnonymousUserFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void saveSubscription() {
        // Only the stored flag is set here; no server call is made.
        getDataManager().setIsUserSubscribed(true);
    }
}
