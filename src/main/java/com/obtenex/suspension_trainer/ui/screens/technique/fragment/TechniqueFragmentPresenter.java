/*
 * Presenter shared by the technique fragments. It reads the onboarding background image URL from
 * the workout app data held by the DataManager it is given at construction.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

public class TechniqueFragmentPresenter extends BaseDataPresenter<TechniqueFragmentContract.View> implements TechniqueFragmentContract.Presenter {

    @Inject
    public TechniqueFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public String getBackground() {
        // The chain is walked again on each call, and every link in it must be non-null for a URL
        // to come back.
        return getDataManager().getWorkoutAppData()
                .getWorkoutApp().getOnboardingMaterial().getBackgroundImageUrl();
    }
}
