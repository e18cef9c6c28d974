/*
 * Hosts the technique walkthrough. It builds its own TechniqueComponent from the application's
 * WorkoutAppComponent, injects and attaches the presenter, then hands the filtered exercise list
 * to a TechniqueNavigationController that swaps the fragments. Orientation changes are forwarded
 * to that controller.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.List;

import javax.inject.Inject;

public class TechniqueActivity extends ObtenexActivity implements TechniqueContract.View {
    private TechniqueComponent mComponent;
    private TechniqueNavigationController mController;

    @Inject
    TechniqueContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sensor orientation lets the device rotate freely, which the controller needs in order to
        // see the landscape turn; the component, injection and attachView all run before
        // super.onCreate, so mPresenter is set by then.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        setContentView(R.layout.activity_technique);
        mComponent = DaggerTechniqueComponent.builder().workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent()).techniqueModule(new TechniqueModule(this)).build();
        getComponent().inject(this);
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    public TechniqueComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void initializeUi() {
        // The controller starts with the presenter's complex exercises and opens on the
        // rotate-phone step.
        List<Exercise> exercises = mPresenter.getComplexExercises();
        mController = new TechniqueNavigationController(getSupportFragmentManager(), exercises, this);
        mController.beginFlow();
    }

    /**
     * Returns the same component instance as getComponent().
     */
    public TechniqueComponent getTechniqueComponent() {
        return mComponent;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on mController having already been created in initializeUi.
        mController.onConfigurationChanged(newConfig.orientation);
    }
}
