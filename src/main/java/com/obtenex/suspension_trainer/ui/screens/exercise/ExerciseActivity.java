package com.obtenex.suspension_trainer.ui.screens.exercise;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.BaseExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TapExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TimedExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Runs the current workout: every set of every exercise in order, each in a timed or a reps
 * screen, with a rest between two sets. The arrows skip to the first set of the previous or next
 * exercise. The last set finishes the workout with RESULT_OK.
 */
public class ExerciseActivity extends ObtenexActivity implements ExerciseContract.View,
        BaseExerciseFragment.NavigationListener {

    private static final int REQUEST_REST = 1;

    @Inject
    ExerciseContract.Presenter mPresenter;

    private ExerciseComponent mComponent;
    private List<ExerciseGroupExercise> mExercises;
    private int mPosition;
    private int mSetNumber = 1;

    /**
     * exerciseId is the position in the workout of the exercise to start with.
     */
    public static Intent getNewIntent(Context context, int exerciseId) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseId", exerciseId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mComponent = DaggerExerciseComponent.builder()
                .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
                .exerciseModule(new ExerciseModule(this))
                .build();
        mComponent.inject(this);
        applyOrientation();
        setContentView(R.layout.activity_exercise);
        mPresenter.attachView(this);
        // A change of orientation re-creates the activity; it goes on with the same set.
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt("exercisePosition");
            mSetNumber = savedInstanceState.getInt("exerciseSetNumber");
        } else {
            mPosition = getIntent().getIntExtra("exerciseId", 0);
        }
        super.onCreate(savedInstanceState);
    }

    public ExerciseComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {
        mPresenter.getExercises();
    }

    @Override
    public void setExercises(List<ExerciseGroupExercise> exercises) {
        mExercises = exercises;
        // After a re-creation the screen of the set is already back.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_base_content) == null) {
            showExercise(false);
        }
    }

    /**
     * The settings may have changed the orientation meanwhile.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        applyOrientation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("exercisePosition", mPosition);
        outState.putInt("exerciseSetNumber", mSetNumber);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void applyOrientation() {
        setRequestedOrientation(mPresenter.getSettingsLandscape()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void showExercise(boolean fromSkip) {
        ExerciseGroupExercise exercise = mExercises.get(mPosition);
        BaseExerciseFragment fragment = exercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TIMER
                ? TimedExerciseFragment.newInstance(mPosition, mSetNumber, exercise.getNumSets())
                : TapExerciseFragment.newInstance(mPosition, mSetNumber, exercise.getNumSets());
        fragment.setFromSkip(fromSkip);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_base_content, fragment)
                .commit();
    }

    /**
     * Moves on to the next set, or the first set of the next exercise, after a rest.
     */
    @Override
    public void onExerciseFinished() {
        int position = mPosition;
        if (mSetNumber < mExercises.get(mPosition).getNumSets()) {
            mSetNumber++;
        } else {
            mPosition++;
            mSetNumber = 1;
        }
        startActivityForResult(RestActivity.getNewIntent(this, position, mPosition), REQUEST_REST);
    }

    /**
     * The rest is over, ended by its timer, a tap or back: the next screen shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REST) {
            showExercise(false);
        }
    }

    @Override
    public void goToNext() {
        mPosition++;
        mSetNumber = 1;
        showExercise(true);
    }

    @Override
    public void goToPrevious() {
        mPosition--;
        mSetNumber = 1;
        showExercise(true);
    }

    @Override
    public void finishWorkout() {
        setResult(RESULT_OK);
        finish();
    }
}
