package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TapExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.TimedExerciseFragment;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestActivity;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * Injects the exercise player, its exercise screens and the rest screen. Each injection gets a
 * presenter of its own; the data manager comes from WorkoutAppComponent.
 */
@CustomScopes.ExerciseScope
@Component(dependencies = WorkoutAppComponent.class, modules = ExerciseModule.class)
public interface ExerciseComponent {

    void inject(ExerciseActivity activity);

    void inject(TapExerciseFragment fragment);

    void inject(TimedExerciseFragment fragment);

    void inject(RestActivity activity);
}
