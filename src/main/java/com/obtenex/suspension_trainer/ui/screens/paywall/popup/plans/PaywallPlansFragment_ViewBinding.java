/*
 * Connects PaywallPlansFragment's seven view fields to views found by id in the inflated layout,
 * and clears them on unbind. Four of the lookups expect PaywallPlanView, so the layout must use
 * that class for those ids. All lookups run in the constructor, so a missing id fails as soon as
 * binding happens. unbind works once: it drops its target, and a second call throws
 * IllegalStateException.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.popup.plans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class PaywallPlansFragment_ViewBinding implements Unbinder {
  private PaywallPlansFragment target;

  @UiThread
  public PaywallPlansFragment_ViewBinding(PaywallPlansFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is of another type; the quoted field name is used
    // in that error.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.fragment_paywall_plans_image, "field 'mBackground'", SimpleDraweeView.class);
    target.mPlansText = Utils.findRequiredViewAsType(source, R.id.paywall_plans_text, "field 'mPlansText'", TextView.class);
    target.mPlansReadMore = Utils.findRequiredViewAsType(source, R.id.paywall_plans_read_more, "field 'mPlansReadMore'", TextView.class);
    target.mPlansIndividual = Utils.findRequiredViewAsType(source, R.id.paywall_plans_individual, "field 'mPlansIndividual'", PaywallPlanView.class);
    target.mPlansFamilyAnnual = Utils.findRequiredViewAsType(source, R.id.paywall_plans_family_annual, "field 'mPlansFamilyAnnual'", PaywallPlanView.class);
    target.mPlansFamilyMonthly = Utils.findRequiredViewAsType(source, R.id.paywall_plans_family_monthly, "field 'mPlansFamilyMonthly'", PaywallPlanView.class);
    target.mPlansFamilyLifetime = Utils.findRequiredViewAsType(source, R.id.paywall_plans_family_lifetime, "field 'mPlansFamilyLifetime'", PaywallPlanView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaywallPlansFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once unbound.
    target.mBackground = null;
    target.mPlansText = null;
    target.mPlansReadMore = null;
    target.mPlansIndividual = null;
    target.mPlansFamilyAnnual = null;
    target.mPlansFamilyMonthly = null;
    target.mPlansFamilyLifetime = null;
  }
}
