/*
 * Hosts the workouts list of one beats category: getNewIntent stores the category id in the
 * intent, and initializeUi reads it back to create the fragment in activity_base_content.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexActivity;

/**
 * Shows BeatsWorkoutFragment for one beats category; the fragment's toolbar back finishes it.
 */
public class BeatsWorkoutActivity extends ObtenexActivity {

    /**
     * The key "beats_category_id" must match the one read in initializeUi; a null categoryId is
     * stored as is and reaches the fragment as null.
     */
    public static Intent getNewIntent(Context context, String categoryId) {
        Intent intent = new Intent(context, BeatsWorkoutActivity.class);
        intent.putExtra("beats_category_id", categoryId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Content is set before super.onCreate because initializeUi adds the fragment to
        // activity_base_content, which must then exist in the view hierarchy.
        setContentView(R.layout.activity_beats_workout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeUi() {
        // A recreated screen keeps the fragment the system restored.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_base_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_base_content, BeatsWorkoutFragment.newInstance(getIntent().getStringExtra("beats_category_id")))
                    .commit();
        }
    }
}
