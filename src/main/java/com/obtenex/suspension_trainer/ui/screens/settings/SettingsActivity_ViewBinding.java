/*
 * Binds a SettingsActivity's toolbar and toolbar title into its fields, and routes clicks on the
 * settings_resume view to onResumeClicked through a debouncing listener. The one-argument
 * constructor searches the activity window's decor view. unbind nulls both fields and removes the
 * click listener.
 */
package com.obtenex.suspension_trainer.ui.screens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Holds the resume view so unbind can remove the listener installed on it; it is nulled
   * afterwards.
   */
  private View view2131296717;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // findRequiredView throws when the id is absent, so the layout must contain the resume view as
    // well as both toolbar views.
    view = Utils.findRequiredView(source, R.id.settings_resume, "method 'onResumeClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResumeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;

    view2131296717.setOnClickListener(null);
    view2131296717 = null;
  }
}
