/*
 * Pairs the fragment's presenter and view: a call to getTrainingPrograms on the presenter is
 * answered by updateTrainingPrograms on the view, carrying the programs, the category-change
 * indices and a default-program flag.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import java.util.List;

public interface ProgramSelectionFragmentContract {

    interface Presenter extends MvpPresenter<View> {
        void getTrainingPrograms();
    }

    interface View {
        void updateTrainingPrograms(List<TrainingProgram> containerPrograms, List<Integer> categoryChanges, boolean isDefaultProgram);
    }

}
