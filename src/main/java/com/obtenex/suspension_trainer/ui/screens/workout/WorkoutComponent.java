package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * Built by WorkoutActivity; its preview fragment injects through it too. The data manager comes
 * from WorkoutAppComponent.
 */
@CustomScopes.AuthScope
@Component(dependencies = WorkoutAppComponent.class, modules = WorkoutModule.class)
public interface WorkoutComponent {

    void inject(WorkoutActivity workoutActivity);

    void inject(WorkoutPreviewStreamingFragment fragment);
}
