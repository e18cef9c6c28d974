/*
 * Feeds ExerciseActivity the current workout's exercises and its orientation setting, both read
 * straight from the DataManager.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

public class ExercisePresenter extends BaseDataPresenter<ExerciseContract.View> implements ExerciseContract.Presenter {

    @Inject
    public ExercisePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getExercises() {
        // Needs an attached view; ExerciseActivity calls attachView before super.onCreate.
        getMvpView().setExercises(getDataManager().getExerciseGroupExercises());
    }

    @Override
    public boolean getSettingsLandscape() {
        return getDataManager().getSettingsLandscape();
    }
}
