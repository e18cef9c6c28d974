/*
 * Sends the entered e-mail and password to the data layer, either as a sign-up or as a log-in. On
 * success it stores the token, the user and whether the subscription is active, and then tells the
 * view. Each request runs on the io scheduler, reports back on the main thread and is kept in the
 * shared CompositeDisposable. The server's status picks the outcome: success, an existing user, or
 * otherwise a credentials message. A stream error shows the network message.
 */
package com.obtenex.suspension_trainer.ui.screens.auth;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.UserResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AuthPresenter extends BaseApiPresenter<AuthContract.View> implements AuthContract.Presenter {

    public AuthPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void signIn(String email, String password, boolean isNewUser) {
        // Checked before any request is made: an empty field shows a message and sends nothing.
        // The log-in screen trims only the e-mail, so a password made of spaces still passes.
        if (email.isEmpty() || password.isEmpty()) {
            getMvpView().showError(R.string.auth_error_empty);
            return;
        }
        Observable<UserResponse> observable = isNewUser
                ? getDataManager().signUp(email, password) : getDataManager().login(email, password);
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(UserResponse response) {
                        if (response.getStatus() == Status.SUCCESS) {
                            // The server's days left decide the subscription state of this device.
                            getDataManager().saveAuthToken(response.getAuthToken());
                            getDataManager().saveUserData(response.getUser());
                            // Any positive count counts as subscribed: 30 days gives true and 0
                            // gives false.
                            getDataManager().setIsUserSubscribed(response.getUser().getSubscriptionDaysRemaining() > 0);
                            getMvpView().onSignedIn();
                        } else if (response.getStatus() == Status.USER_EXISTS) {
                            getMvpView().showError(R.string.auth_error_user_exists);
                        } else {
                            // Every status other than the two above shows the credentials message.
                            getMvpView().showError(R.string.auth_error_credentials);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(R.string.error_network);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
