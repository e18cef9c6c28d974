/*
 * Sends the typed e-mail and password to the presenter, which calls back with onSignedIn or
 * showError; onSignedIn ends the screen with RESULT_OK. A link starts SignupActivity for a result,
 * and a successful sign-up there ends this screen the same way. SignupActivity reuses this class
 * by overriding isSignUp and initializeUi.
 */
package com.obtenex.suspension_trainer.ui.screens.auth.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.auth.AuthContract;
import com.obtenex.suspension_trainer.ui.screens.auth.AuthPresenter;
import com.obtenex.suspension_trainer.ui.screens.auth.signup.SignupActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * E-mail and password log-in. Finishes with RESULT_OK once the server has signed the user in; on
 * an empty field or wrong password it shows a message and stays.
 */
public class LoginActivity extends ObtenexActivity implements AuthContract.View {

    protected AuthContract.Presenter mPresenter;

    /**
     * This view and the two below are protected so SignupActivity can relabel or hide them.
     */
    protected TextView mTitle;

    protected TextView mSubmit;

    protected TextView mSignUp;

    private EditText mEmail;

    private EditText mPassword;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and presenter are set before super.onCreate. initializeUi, which this class
        // never calls itself, looks up these views and binds clicks to mPresenter, so both must
        // already exist.
        setContentView(R.layout.activity_auth);
        mPresenter = new AuthPresenter(WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager(),
                new CompositeDisposable());
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        mTitle = findViewById(R.id.auth_title);
        mEmail = findViewById(R.id.auth_email);
        mPassword = findViewById(R.id.auth_password);
        mSubmit = findViewById(R.id.auth_submit);
        mSignUp = findViewById(R.id.auth_sign_up);
        // The e-mail is trimmed but the password is sent as typed. isSignUp decides which request
        // the presenter makes.
        mSubmit.setOnClickListener(view -> mPresenter.signIn(mEmail.getText().toString().trim(),
                mPassword.getText().toString(), isSignUp()));
        // 23554: sign-up request
        mSignUp.setOnClickListener(view -> startActivityForResult(new Intent(this, SignupActivity.class), 23554));
        // Closing sets no result, so the caller receives RESULT_CANCELED.
        findViewById(R.id.auth_close).setOnClickListener(view -> finish());
    }

    /**
     * False here: this screen logs in.
     */
    protected boolean isSignUp() {
        return false;
    }

    @Override
    public void onSignedIn() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A user signed up there is signed in too, so this screen ends as after a log-in.
        if (requestCode == 23554 && resultCode == RESULT_OK) {
            onSignedIn();
        }
    }

    @Override
    public void showError(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, pairing the attachView in onCreate.
        mPresenter.detachView();
        super.onDestroy();
    }
}
