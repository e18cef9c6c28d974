package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import javax.inject.Inject;

public class PaywallOfferPresenter extends BaseDataPresenter<PaywallOfferContract.View> implements PaywallOfferContract.Presenter {

    @Inject
    PaywallOfferPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * The first image of the second paywall image set, which holds the popups' backgrounds.
     */
    @Override
    public String getBackgroundUrl() {
        return getDataManager().getPaywallMediaCollection().getPaywallImagesSet2().get(0).getImageUrl();
    }
}
