/*
 * Binds the offer and plans presenter interfaces to their concrete presenters, which the graph
 * itself constructs. Because of PaywallScope, each built component hands the same presenter
 * instance to every fragment it injects.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup;

import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferPresenter;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansContract;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansPresenter;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Module;
import dagger.Provides;

@Module
public class PaywallPopupModule {

    @Provides
    @CustomScopes.PaywallScope
    PaywallOfferContract.Presenter providesDiscoveryPresenter(PaywallOfferPresenter paywallOfferPresenter) {
        return paywallOfferPresenter;
    }

    @Provides
    @CustomScopes.PaywallScope
    PaywallPlansContract.Presenter providesSubscriptionPresenter(PaywallPlansPresenter paywallPlansPresenter) {
        return paywallPlansPresenter;
    }
}
