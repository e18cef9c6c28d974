package com.obtenex.suspension_trainer.ui.screens.auth.signup;

import android.view.View;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.auth.login.LoginActivity;

/**
 * The log-in screen made to sign up: the server makes the user, then signs it in.
 */
public class SignupActivity extends LoginActivity {

    @Override
    protected void initializeUi() {
        super.initializeUi();
        mTitle.setText(R.string.auth_title_sign_up);
        mSubmit.setText(R.string.sign_up_caps);
        mSignUp.setVisibility(View.GONE);
    }

    @Override
    protected boolean isSignUp() {
        return true;
    }
}
