package com.obtenex.suspension_trainer.ui.screens.beats;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.categories.BeatsCategoriesFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutFragment;

import dagger.Component;

/**
 * Unscoped: each beats fragment builds one and gets new presenters from it. The data manager
 * comes from WorkoutAppComponent.
 */
@Component(dependencies = WorkoutAppComponent.class, modules = BeatsModule.class)
public interface BeatsComponent {

    void inject(BeatsCategoriesFragment fragment);

    void inject(BeatsWorkoutFragment fragment);
}
