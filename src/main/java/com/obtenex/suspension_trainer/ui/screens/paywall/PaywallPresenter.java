/*
 * Adds nothing to BasePurchasePresenter: it ties the purchase logic to the paywall view type and
 * passes both dependencies up unchanged.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.base.BasePurchasePresenter;
import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaywallPresenter extends BasePurchasePresenter<PaywallContract.View> implements PaywallContract.Presenter {

    @Inject
    PaywallPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
