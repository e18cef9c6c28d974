package com.obtenex.suspension_trainer.base;

import android.widget.Toast;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.billing.BillingStandIn;

/**
 * Base of the screens that sell subscriptions. subscribe first makes sure there is a user at the
 * server (presenter), then asks the store (billing stand-in) and tells the user how it went.
 * Subclasses hand over their presenter with setPurchasePresenter before anything is bought.
 */
public abstract class BasePurchaseActivity extends ObtenexActivity implements BasePurchaseContract.View {

    /**
     * True from subscribe until the user has been told how the purchase went.
     */
    protected boolean mPendingShowDialog;

    private BasePurchaseContract.Presenter<?> mPurchasePresenter;

    private String mPendingProductId;

    public void setPurchasePresenter(BasePurchaseContract.Presenter<?> purchasePresenter) {
        mPurchasePresenter = purchasePresenter;
    }

    /**
     * Buys productId. The store is asked in onAnonymousUserCreated, once the user exists.
     *
     * @param sku kind of product; the stand-in store sells every kind alike
     */
    public void subscribe(String productId, Sku sku) {
        mPendingProductId = productId;
        mPendingShowDialog = true;
        mPurchasePresenter.createAnonymousUser();
    }

    public void restorePurchases() {
        BillingStandIn.restore(paid -> {
            if (paid) {
                mPurchasePresenter.saveSubscription();
            }
            Toast.makeText(this, paid ? R.string.purchase_restored : R.string.purchase_nothing_to_restore,
                    Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onAnonymousUserCreated() {
        if (mPendingProductId == null) {
            return;
        }
        String productId = mPendingProductId;
        mPendingProductId = null;
        BillingStandIn.purchase(this, productId, paid -> {
            if (paid) {
                mPurchasePresenter.saveSubscription();
            }
            if (mPendingShowDialog) {
                mPendingShowDialog = false;
                Toast.makeText(this, paid ? R.string.purchase_success : R.string.purchase_failed,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onAnonymousUserFailed() {
        mPendingProductId = null;
        if (mPendingShowDialog) {
            mPendingShowDialog = false;
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_LONG).show();
        }
    }

    public enum Sku {
        NEW_SUBS
    }
}
