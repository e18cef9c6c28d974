/*
 * Declares the plans screen's MVP pair: an empty view and a presenter supplying the background
 * image.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import com.obtenex.suspension_trainer.base.MvpPresenter;

public interface PaywallPlansContract {
    interface View {
    }

    interface Presenter
            extends MvpPresenter<View> {
        String getBackgroundImage();
    }
}
