package com.obtenex.suspension_trainer.billing;

import android.app.Activity;

/**
 * Stand-in for the app store's billing service, which can't be had here. The store it asks by
 * default answers unpaid to every purchase and finds nothing to restore. Only a test may hand it
 * another store (setStore), from code that lies among the tests.
 */
public final class BillingStandIn {

    /** Hears the store's answer: true when the product is paid for. */
    public interface Callback {
        void onResult(boolean paid);
    }

    /** The store behind the stand-in. */
    public interface Store {
        boolean purchase(Activity activity, String productId);

        boolean restore();
    }

    /** The default store: nothing is ever paid for. */
    public static final Store UNPAID = new Store() {
        @Override
        public boolean purchase(Activity activity, String productId) {
            return false;
        }

        @Override
        public boolean restore() {
            return false;
        }
    };

    private static Store sStore = UNPAID;

    private BillingStandIn() {
    }

    public static void setStore(Store store) {
        sStore = store;
    }

    public static void purchase(Activity activity, String productId, Callback callback) {
        callback.onResult(sStore.purchase(activity, productId));
    }

    public static void restore(Callback callback) {
        callback.onResult(sStore.restore());
    }
}
