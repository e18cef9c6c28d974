/*
 * Binding for the main screen. The constructor finds eight views in the given tree and writes them
 * into the activity's fields. It also keeps the two cross-promotion click views so it can detach
 * their listeners later. unbind nulls the fields and listeners, and calling it twice throws.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.LockableViewPager;

/**
 * Binds the main screen's toolbar, pager, tabs and cross-promotion views, and connects the
 * cross-promotion close and open views to their handlers. unbind() reverses this once.
 */
public class MainScreenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; serves as the already-unbound flag.
   */
  private MainScreenActivity target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View viewClosePromo;

  private View viewPromoButton;

  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainScreenActivity_ViewBinding(final MainScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so the screen fails here rather than at first use.
    target.mToolBarLogo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'mToolBarLogo'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.main_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", LockableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.mToolBarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolBarButton'", ImageView.class);
    target.mCrossPromo = Utils.findRequiredViewAsType(source, R.id.cross_promo_container, "field 'mCrossPromo'", RelativeLayout.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mOverlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close_cross_promo, "method 'cancelCrossPromo'");
    viewClosePromo = view;
    // Debounced, so rapid repeat taps on the close view are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCrossPromo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cross_promo_button, "method 'clickCrossPromo'");
    viewPromoButton = view;
    // The same debounced wiring for the open action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCrossPromo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScreenActivity target = this.target;
    // Reading target first and nulling it before anything else makes a second call fail fast
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarLogo = null;
    target.mToolBar = null;
    target.mPager = null;
    target.mTabLayout = null;
    target.mToolBarTitle = null;
    target.mToolBarButton = null;
    target.mCrossPromo = null;
    target.mOverlay = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewClosePromo.setOnClickListener(null);
    viewClosePromo = null;
    viewPromoButton.setOnClickListener(null);
    viewPromoButton = null;
  }
}
