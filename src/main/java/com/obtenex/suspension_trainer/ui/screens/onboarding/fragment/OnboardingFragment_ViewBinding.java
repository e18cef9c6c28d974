/*
 * Connects OnboardingFragment's five view fields to the views in an inflated layout and later
 * clears them. The constructor looks up each view by id and requires it to exist with the expected
 * type. unbind releases the target and sets every field to null so the views can be collected.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnboardingFragment_ViewBinding implements Unbinder {
    private OnboardingFragment target;

    @UiThread
    public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
        // The target is kept so that unbind can null its fields; the lookups below throw if an id
        // is missing or the view has the wrong type.
        this.target = target;

        target.mSubscriberButton = Utils.findRequiredViewAsType(source, R.id.onboarding_subscriber_button, "field 'mSubscriberButton'", TextView.class);
        target.mBottomButton = Utils.findRequiredViewAsType(source, R.id.onboarding_bottom_button, "field 'mBottomButton'", TextView.class);
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.onboarding_pager_indicator, "field 'mPagerIndicator'", CirclePageIndicator.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.onboarding_pager, "field 'mPager'", ViewPager.class);
        target.mTrialButton = Utils.findRequiredViewAsType(source, R.id.onboarding_trial_button, "field 'mTrialButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingFragment target = this.target;
        // Clearing target before the fields means a second unbind fails fast instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubscriberButton = null;
        target.mBottomButton = null;
        target.mPagerIndicator = null;
        target.mPager = null;
        target.mTrialButton = null;
    }
}
