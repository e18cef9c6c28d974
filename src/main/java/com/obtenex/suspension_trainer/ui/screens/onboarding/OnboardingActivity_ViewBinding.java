/*
 * Looks up four ids in a root view and writes the results into the activity's fields, throwing if
 * any view is missing or has the wrong type. The one-argument constructor uses the window's decor
 * view as that root. unbind nulls the fields, and a second unbind throws.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

/**
 * Binds the logo, overlay, progress and skip views of the onboarding layout; unbind clears them
 * again.
 */
public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // The decor view is the window's root, so the ids resolve only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    target.mLogo = Utils.findRequiredViewAsType(source, R.id.onboarding_activity_logo, "field 'mLogo'", ImageView.class);
    // The overlay is kept as a plain View, so it is not cast to any type.
    target.mOverlay = Utils.findRequiredView(source, R.id.onboarding_activity_overlay, "field 'mOverlay'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.onboarding_progress, "field 'mProgress'", LinearLayout.class);
    target.mSkip = Utils.findRequiredViewAsType(source, R.id.onboarding_activity_skip, "field 'mSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.mLogo = null;
    target.mOverlay = null;
    target.mProgress = null;
    target.mSkip = null;
  }
}
