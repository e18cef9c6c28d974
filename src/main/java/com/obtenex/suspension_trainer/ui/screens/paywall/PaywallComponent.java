/*
 * Builds the paywall screens' object graph from WorkoutAppComponent and three modules, and each
 * inject method fills the @Inject fields of one activity or fragment type. PaywallFragment and
 * RegisterFragment each build their own instance through the builder, so scoped objects are shared
 * only within one built component.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall;

import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.PaywallFragmentModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.PaywallPopupModule;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer.PaywallOfferFragment;
import com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans.PaywallPlansFragment;
import com.obtenex.suspension_trainer.utils.CustomScopes;

import dagger.Component;

/**
 * Bindings marked PaywallScope, such as both popup presenters, are created once per built
 * component and reused by every injection through it.
 */
@CustomScopes.PaywallScope
@Component(dependencies = WorkoutAppComponent.class, modules = {PaywallModule.class, PaywallFragmentModule.class, PaywallPopupModule.class})
public interface PaywallComponent {

    void inject(PaywallActivity activity);

    void inject(PaywallFragment paywallFragment);

    void inject(RegisterFragment registerFragment);

    void inject(PaywallOfferFragment popup);

    void inject(PaywallPlansFragment popup);
}
