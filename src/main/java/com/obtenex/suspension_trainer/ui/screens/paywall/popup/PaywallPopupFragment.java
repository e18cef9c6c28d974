package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import android.view.View;

import com.obtenex.suspension_trainer.base.BasePurchaseActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;

/**
 * Base of the paywall popups (offer and plans), whose buttons buy products through the host
 * BasePurchaseActivity.
 */
public abstract class PaywallPopupFragment extends ObtenexFragment {

    /**
     * Asks the host to subscribe to productId. Under any other host, or once detached, the tap
     * does nothing.
     */
    protected class OnClickPurchase implements View.OnClickListener {

        private final String mProductId;
        private final BasePurchaseActivity.Sku mSku;

        public OnClickPurchase(String productId, BasePurchaseActivity.Sku sku) {
            mProductId = productId;
            mSku = sku;
        }

        @Override
        public void onClick(View view) {
            if (getActivity() instanceof BasePurchaseActivity) {
                ((BasePurchaseActivity) getActivity()).subscribe(mProductId, mSku);
            }
        }
    }
}
