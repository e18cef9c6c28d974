package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import com.obtenex.suspension_trainer.base.MvpPresenter;

/**
 * MVP contract for the offer popup; the view needs no callbacks.
 */
public interface PaywallOfferContract {
    interface View {
    }

    interface Presenter extends MvpPresenter<View> {
        String getBackgroundUrl();
    }
}
