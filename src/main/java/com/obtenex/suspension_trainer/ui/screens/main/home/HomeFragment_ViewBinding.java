/*
 * Assigns each of HomeFragment's nine view fields from a source view by resource id, checking the
 * type, and nulls them all again on unbind so the fragment no longer refers to those views. The
 * fragment's annotated fields and this class must list the same ids and types.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.PremiumAdView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mWeeksRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_home_week_recycler, "field 'mWeeksRecycler'", RecyclerView.class);
    target.mPremiumAdView = Utils.findRequiredViewAsType(source, R.id.fragment_home_premium_ad, "field 'mPremiumAdView'", PremiumAdView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_home_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_home_weeks_container, "field 'mContainer'", FrameLayout.class);
    target.mWorkoutPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_workout_pager, "field 'mWorkoutPager'", ViewPager.class);
    target.mWeekTitle = Utils.findRequiredViewAsType(source, R.id.fragment_home_week_title, "field 'mWeekTitle'", TextView.class);
    target.mSwitchCard = Utils.findRequiredViewAsType(source, R.id.fragment_home_switch, "field 'mSwitchCard'", FrameLayout.class);
    target.mSwitchIcon = Utils.findRequiredViewAsType(source, R.id.fragment_home_switch_icon, "field 'mSwitchIcon'", ImageView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.fragment_home_sub_title, "field 'mSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Every bound field is reset, dropping the fragment's references to the views.
    target.mWeeksRecycler = null;
    target.mPremiumAdView = null;
    target.mScrollView = null;
    target.mContainer = null;
    target.mWorkoutPager = null;
    target.mWeekTitle = null;
    target.mSwitchCard = null;
    target.mSwitchIcon = null;
    target.mSubTitle = null;
  }
}
