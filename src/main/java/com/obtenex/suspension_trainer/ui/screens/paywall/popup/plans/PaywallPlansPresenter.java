package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

public class PaywallPlansPresenter extends BaseDataPresenter<PaywallPlansContract.View> implements PaywallPlansContract.Presenter {

    @Inject
    PaywallPlansPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Takes the image at position 2 of the second paywall image set. That list needs at least 3
     * entries.
     */
    @Override
    public String getBackgroundImage() {
        return getDataManager().getPaywallMediaCollection().getPaywallImagesSet2().get(2).getImageUrl();
    }
}
