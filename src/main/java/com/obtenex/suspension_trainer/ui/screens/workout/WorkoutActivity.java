/*
 * Screen that previews the current workout and decides where its start button leads. onCreate
 * builds the workout and settings Dagger components, injects the presenter and attaches this view;
 * the injected fragments and the presenter then drive the title, the sample-audio loading state
 * and the selected exercise through the public callbacks. Starting requires a subscription,
 * otherwise the paywall opens; a subscriber goes to ExerciseActivity when trainer audio is
 * persisted and to BottleActivity first when not. A settings fragment can be laid over the preview
 * in the same container, and both back and the settings button close it when present.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.DaggerSettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsComponent;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsModule;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.AbstractSettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;

import java.util.List;

import javax.inject.Inject;

public class WorkoutActivity extends AbstractSettingsActivity implements
        WorkoutContract.View, SettingsFragment.SampleAudioListener {

    public static Intent getNewIntent(Context context) {
        return new Intent(context, WorkoutActivity.class);
    }

    @Inject
    WorkoutContract.Presenter mWorkoutPresenter;

    @BindView(R.id.workout_tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.start_workout)
    TextView mStartButton;
    @BindView(R.id.workout_loading)
    ProgressBar mLoading;
    @BindView(R.id.toolbar_quit)
    TextView mQuitButton;

    private WorkoutComponent mComponent;
    private SettingsComponent mSettingsComponent;
    /**
     * Exercise index handed to ExerciseActivity on start; it stays 0 until updateExerciseSelected
     * changes it.
     */
    private int mExerciseSelected = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout, both components and the presenter are all ready before super.onCreate runs,
        // so the base class's onCreate already finds them; inject must come before attachView
        // because attachView is called on the injected presenter.
        setContentView(R.layout.activity_workout_new);
        mComponent = DaggerWorkoutComponent.builder()
                .workoutAppComponent(
                        ((WorkoutApplication)getApplicationContext()).getWorkoutAppComponent())
                .workoutModule(new WorkoutModule(this)).build();
        mSettingsComponent = DaggerSettingsComponent.builder()
                .workoutAppComponent(
                        ((WorkoutApplication)getApplicationContext()).getWorkoutAppComponent())
                .settingsModule(new SettingsModule(this)).build();
        getWorkoutComponent().inject(this);
        mWorkoutPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragments reach this through BaseWorkoutFragment.getComponent; it is null until onCreate has
     * built it.
     */
    public WorkoutComponent getWorkoutComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {
        mWorkoutPresenter.getCurrentWorkout();
        mQuitButton.setVisibility(View.GONE);
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolBar.setNavigationIcon(R.drawable.ic_back);
            getSupportActionBar().setTitle("");
        }

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.workout_fragment_container,
                        WorkoutPreviewStreamingFragment.newInstance())
                .commit();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a view that
        // is being torn down.
        mWorkoutPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.start_workout)
    void startWorkout() {
        trackEvent(R.string.event_exercise_start);

        // Non-subscribers go to the paywall without stopping the preview player.
        if (mWorkoutPresenter.isSubscribed()) {
            // Every preview fragment's player is stopped so preview audio or video does not keep
            // running under the next screen.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof WorkoutPreviewStreamingFragment) {
                    ((WorkoutPreviewStreamingFragment) fragment).stopPlayer();
                }
            }
            // Request code 23543 marks the exercise run and 23550 the bottle step;
            // onActivityResult tells the two apart by these numbers.
            if (mWorkoutPresenter.isTrainerAudioPersisted()) {
                startActivityForResult(
                        ExerciseActivity.getNewIntent(this, mExerciseSelected),
                        23543);
            } else {
                startActivityForResult(
                        BottleActivity.getNewIntent(this, true, false, false),
                        23550);
            }
        } else {
            startActivity(PaywallActivity.newIntent(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful exercise run closes this screen; a cancelled one returns the user to
        // the preview.
        if (requestCode == 23543) {
            if (resultCode == RESULT_OK) {
                finish();

            }
        } else if (requestCode == 23550) {
            // Any result from the bottle step, including a cancel, reruns startWorkout, which
            // rechecks subscription and audio: if audio is now persisted it opens
            // ExerciseActivity, otherwise BottleActivity opens again and the start event is
            // tracked again.
            startWorkout();
        }
    }

    @Override
    public SettingsComponent getSettingsComponent() {
        return mSettingsComponent;
    }

    @Override
    public void updateTitle(int num) {
        mTitle.setText(getString(R.string.workout_title, num));
    }

    @Override
    public void onSampleAudioReady() {
        // The start button cannot be tapped while sample audio loads, and onSampleAudioReady makes
        // it tappable again.
        mLoading.setVisibility(View.GONE);
        mStartButton.setClickable(true);
    }

    @Override
    public void onSampleAudioLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mStartButton.setClickable(false);
    }

    /**
     * Refreshes the exercise list of every preview fragment currently added.
     */
    public void updatePreview() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof WorkoutPreviewStreamingFragment) {
                ((WorkoutPreviewStreamingFragment)fragment).updateExercises();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If a settings fragment is showing, the call removes it and back only closes settings;
        // otherwise the default back runs.
        if (!isSettingsShowing())
            super.onBackPressed();
    }

    @OnClick(R.id.toolbar_settings)
    void showSettings() {
        // Tapping the settings button while settings are open closes them, because
        // isSettingsShowing removes the fragment as a side effect.
        if (!isSettingsShowing()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.workout_fragment_container,
                            SettingsFragment.newInstance(false, false))
                    .commit();
        }
    }

    /**
     * Removes the first SettingsFragment found and returns true, or returns false when there is
     * none, so every caller also closes settings.
     */
    private boolean isSettingsShowing() {
        Fragment settings = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                settings = fragment;
                break;
            }
        }
        if (settings != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(settings)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * For example, after updateExerciseSelected(3) a subscriber with persisted audio starts
     * ExerciseActivity.getNewIntent(this, 3).
     */
    public void updateExerciseSelected(int id) {
        mExerciseSelected = id;
    }
}
