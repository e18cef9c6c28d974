/*
 * Pairs the technique screen's view and presenter types; the view declares no methods, and the
 * presenter adds only the lookup of the exercises to walk through.
 */
package com.obtenex.suspension_trainer.ui.screens.technique;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.List;

public interface TechniqueContract {

    interface View {

    }

    interface Presenter extends MvpPresenter<View> {

        List<Exercise> getComplexExercises();
    }
}
