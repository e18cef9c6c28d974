/*
 * Carries three flags from the failed loading screen in its intent and hands them back on retry.
 * initializeUi puts a new ErrorFragment whose retry calls onRetry, which opens the loading screen
 * and then finishes this one.
 */
package com.obtenex.suspension_trainer.ui.screens.error;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

/**
 * Shown when the loading screen fails. Retry opens the loading screen again with the same extras.
 */
public class ErrorActivity extends ObtenexActivity implements ErrorFragment.RetryListener {

    /**
     * The keys must match those read in onRetry; this screen only stores the flags and passes them
     * back.
     */
    public static Intent getNewIntent(Context context, boolean isSettings, boolean isWorkout, boolean isTechnique) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra("isSettings", isSettings);
        intent.putExtra("isWorkout", isWorkout);
        intent.putExtra("isTechnique", isTechnique);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_error);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // Replaced on every creation, so a recreated screen gets a fragment with its listener set.
        ErrorFragment fragment = ErrorFragment.newInstance();
        fragment.setRetryListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_content, fragment).commit();
    }

    @Override
    public void onRetry() {
        // The flags are read with false as default for getNewIntent; putExtras then copies every
        // extra of this intent, so any other extras the caller added also reach the loading
        // screen.
        startActivity(BottleActivity.getNewIntent(this, getIntent().getBooleanExtra("isSettings", false),
                getIntent().getBooleanExtra("isWorkout", false), getIntent().getBooleanExtra("isTechnique", false)).putExtras(getIntent()));
        finish();
    }
}
