/*
 * Answers the fragment's request for programs by reading the container programs, the
 * category-change positions and the default-program flag from the data manager, then passing all
 * three to the attached view in one updateTrainingPrograms call. No network request is made.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ProgramSelectionFragmentPresenter extends BaseApiPresenter<ProgramSelectionFragmentContract.View> implements ProgramSelectionFragmentContract.Presenter {

    @Inject
    public ProgramSelectionFragmentPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void getTrainingPrograms() {
        getMvpView().updateTrainingPrograms(getDataManager().getContainerPrograms(), getDataManager().getCategoryChanges(), getDataManager().isDefaultProgramId());
    }
}
