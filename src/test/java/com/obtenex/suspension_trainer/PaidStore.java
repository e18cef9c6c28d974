package com.obtenex.suspension_trainer;

import android.app.Activity;

import com.obtenex.suspension_trainer.billing.BillingStandIn;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Makes the user a subscriber the way the app does: a restore at the store stand-in, which only
 * this test code sets to paid, and only for that one restore.
 */
public final class PaidStore {

    private PaidStore() {
    }

    public static void subscribe() {
        BillingStandIn.setStore(new BillingStandIn.Store() {
            @Override
            public boolean purchase(Activity activity, String productId) {
                return true;
            }

            @Override
            public boolean restore() {
                return true;
            }
        });
        try {
            ActivityController<PaywallActivity> paywall = Robolectric.buildActivity(PaywallActivity.class).setup();
            paywall.get().restorePurchases();
            paywall.pause().stop().destroy();
            ShadowToast.reset();
        } finally {
            BillingStandIn.setStore(BillingStandIn.UNPAID);
        }
    }
}
