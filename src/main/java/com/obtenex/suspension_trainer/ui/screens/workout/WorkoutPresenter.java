/*
 * A thin presenter that answers each contract call straight from the data manager and keeps no
 * state of its own.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;

import java.util.List;

import javax.inject.Inject;

public class WorkoutPresenter extends BaseDataPresenter<WorkoutContract.View>
        implements WorkoutContract.Presenter {

    @Inject
    public WorkoutPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getCurrentWorkout() {
        // Pushes the stored workout number to the view right away, so a view must be attached
        // before this is called.
        getMvpView().updateTitle(getDataManager().getCurrentWorkoutNum());
    }

    @Override
    public boolean isSubscribed() {
        // Read afresh on each call, not cached here.
        return getDataManager().getIsUserSubscribed();
    }

    @Override
    public boolean isTrainerAudioPersisted() {
        return getDataManager().isTrainerAudioPersisted();
    }

    @Override
    public List<ExerciseGroupExercise> getExerciseGroupExercises() {
        return getDataManager().getExerciseGroupExercises();
    }
}
