/*
 * The constructor looks up the pager and the indicator in the given view and throws if either is
 * missing or has the wrong type. There is only the two-argument constructor, so the caller must
 * pass the fragment's inflated root view. unbind nulls both fields.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.utils.VerticalViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds PaywallFragment's pager and indicator by id and clears them in unbind.
 */
public class PaywallFragment_ViewBinding implements Unbinder {
  private PaywallFragment target;

  @UiThread
  public PaywallFragment_ViewBinding(PaywallFragment target, View source) {
    this.target = target;

    // The view with this id must be a VerticalViewPager or a subclass of it.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_paywall_viewpager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_paywall_indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaywallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    this.target = null;

    target.mVerticalViewPager = null;
    target.mIndicator = null;
  }
}
