/*
 * Connects a DetailsViewHolder's fields to the views of one inflated item layout, and wires its
 * two clickable views, the preview animation and the info drawer tab, to the holder's single
 * onClick method. The constructor looks up each view id in the source view, casts the view to the
 * field's type and stores it on the target. It also keeps the two clickable views so that unbind
 * can detach their listeners. unbind reverses all of this exactly once: it nulls every bound field
 * and removes both listeners, and a second call throws.
 */
package com.obtenex.suspension_trainer.ui.screens.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class DetailsAdapter$DetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DetailsAdapter.DetailsViewHolder target;

  private View previewAnimationView;

  private View infoDrawerTabView;

  @UiThread
  public DetailsAdapter$DetailsViewHolder_ViewBinding(final DetailsAdapter.DetailsViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing from the layout, so
    // a layout without preview_animation fails when the holder is created rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.preview_animation, "field 'mAnimation' and method 'onClick'");
    target.mAnimation = Utils.castView(view, R.id.preview_animation, "field 'mAnimation'", SimpleDraweeView.class);
    previewAnimationView = view;
    // The debouncing listener drops repeat clicks that arrive while a click is still being
    // dispatched, so a quick double tap does not expand and then collapse the drawer at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mDirective = Utils.findRequiredViewAsType(source, R.id.exercise_directive, "field 'mDirective'", TextView.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'mVideoButton'", ImageView.class);
    target.mTopShadow = Utils.findRequiredView(source, R.id.top_shadow, "field 'mTopShadow'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_drawer_tab, "field 'mTab' and method 'onClick'");
    target.mTab = Utils.castView(view, R.id.info_drawer_tab, "field 'mTab'", ImageView.class);
    infoDrawerTabView = view;
    // Uses the same handler as the animation, so tapping either view toggles the same drawer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.info_drawer, "field 'mDrawer'", ViewGroup.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.info_pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.info_pager_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mLock = Utils.findRequiredViewAsType(source, R.id.preview_lock, "field 'mLock'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.DetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects any later call.
    this.target = null;

    target.mAnimation = null;
    target.mDirective = null;
    target.mVideoButton = null;
    target.mTopShadow = null;
    target.mName = null;
    target.mTab = null;
    target.mDrawer = null;
    target.mPager = null;
    target.mIndicator = null;
    target.mLock = null;

    // Removing the listeners also drops the anonymous listeners, which hold a reference to the
    // target.
    previewAnimationView.setOnClickListener(null);
    previewAnimationView = null;
    infoDrawerTabView.setOnClickListener(null);
    infoDrawerTabView = null;
  }
}
