/*
 * Connects PaywallOfferFragment's seven view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor does every lookup at once, so a layout missing
 * any of these ids fails as soon as the binding is made. unbind can run only once per binding: it
 * drops its target and throws IllegalStateException if called a second time.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.PurchaseButtonView;

public class PaywallOfferFragment_ViewBinding implements Unbinder {
  private PaywallOfferFragment target;

  @UiThread
  public PaywallOfferFragment_ViewBinding(PaywallOfferFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.mOfferTryMonthlyButton = Utils.findRequiredViewAsType(source, R.id.paywall_offer_monthly_button, "field 'mOfferTryMonthlyButton'", PurchaseButtonView.class);
    target.mOfferTryYearlyButton = Utils.findRequiredViewAsType(source, R.id.paywall_offer_yearly_button, "field 'mOfferTryYearlyButton'", PurchaseButtonView.class);
    target.mAlreadySubscribed = Utils.findRequiredViewAsType(source, R.id.paywall_offer_already_subscribed, "field 'mAlreadySubscribed'", TextView.class);
    target.mOfferRestore = Utils.findRequiredViewAsType(source, R.id.paywall_offer_restore, "field 'mOfferRestore'", TextView.class);
    target.mOfferViewPlans = Utils.findRequiredViewAsType(source, R.id.paywall_offer_view_plans, "field 'mOfferViewPlans'", TextView.class);
    target.mOfferBackground = Utils.findRequiredViewAsType(source, R.id.paywall_offer_background, "field 'mOfferBackground'", SimpleDraweeView.class);
    target.mOfferTryText = Utils.findRequiredViewAsType(source, R.id.paywall_offer_try, "field 'mOfferTryText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaywallOfferFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding on to views after its view is gone.
    target.mOfferTryMonthlyButton = null;
    target.mOfferTryYearlyButton = null;
    target.mAlreadySubscribed = null;
    target.mOfferRestore = null;
    target.mOfferViewPlans = null;
    target.mOfferBackground = null;
    target.mOfferTryText = null;
  }
}
