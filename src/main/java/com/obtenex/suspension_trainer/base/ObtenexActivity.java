package com.obtenex.suspension_trainer.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities. The subclass sets its content view before calling
 * super.onCreate; this class then binds the views and calls initializeUi.
 */
public abstract class ObtenexActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUnbinder(ButterKnife.bind(this));
        initializeUi();
    }

    protected abstract void initializeUi();

    public void setUnbinder(Unbinder unbinder) {
        mUnbinder = unbinder;
    }

    public void trackEvent(@StringRes int event) {
        Log.i(getClass().getSimpleName(), getString(event));
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
