/*
 * Pairs the program selection view callbacks with the presenter requests. The activity calls
 * checkCurrentProgram on a pick and loadProgram on Apply, and it implements setApplyButton,
 * listTrainingPrograms, showLoading and onProgramLoaded.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import java.util.List;

public interface ProgramSelectionContract {
    interface View {
        void setApplyButton(boolean isEnabled, int selectedProgram);
        void listTrainingPrograms(List<TrainingProgram> programs);
        void onProgramLoaded(boolean success);
        void showLoading();
    }

    interface Presenter extends MvpPresenter<View> {
        void checkCurrentProgram(int programId);
        void getTrainingPrograms();
        void loadProgram(int programId);
        void loadHomeScreenImages(int programId);
        void loadLibraryFilters(int programId);
    }
}
