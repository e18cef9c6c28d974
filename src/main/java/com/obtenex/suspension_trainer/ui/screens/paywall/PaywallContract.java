package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.base.BasePurchaseContract;

/**
 * The paywall screen sells subscriptions; it needs nothing beyond the purchase contract.
 */
public interface PaywallContract {
    interface View extends BasePurchaseContract.View {
    }

    interface Presenter extends BasePurchaseContract.Presenter<View> {
    }
}
