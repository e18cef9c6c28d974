/*
 * Connects OnboardingPagerAdapter's title, image and text fields to one page's views, and clears
 * them on unbind. Each lookup requires the id to exist with the expected type. unbind drops the
 * target first and then nulls all three fields.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class OnboardingPagerAdapter_ViewBinding implements Unbinder {
    private OnboardingPagerAdapter target;

    @UiThread
    public OnboardingPagerAdapter_ViewBinding(OnboardingPagerAdapter target, View source) {
        // The lookups throw if the page layout lacks one of these ids or a view has a different
        // type.
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_page_title, "field 'mTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.onboarding_page_image, "field 'mImage'", SimpleDraweeView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.onboarding_page_text, "field 'mText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingPagerAdapter target = this.target;
        // Because target is set to null before the fields are cleared, a repeated unbind throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mImage = null;
        target.mText = null;
    }
}
