/*
 * Binds WorkoutActivity's toolbar, title, start button, loading bar and quit button fields, and
 * wires start_workout to startWorkout and toolbar_settings to showSettings through debouncing
 * click listeners. Every view is looked up as required, so a layout missing any of these ids fails
 * at binding time; unbind nulls the fields and clears both listeners.
 */
package com.obtenex.suspension_trainer.ui.screens.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class WorkoutActivity_ViewBinding implements Unbinder {
  private WorkoutActivity target;

  private View startWorkoutView;

  private View settingsView;

  @UiThread
  public WorkoutActivity_ViewBinding(WorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutActivity_ViewBinding(final WorkoutActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.workout_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mStartButton field and the click listener, and the view is kept
    // so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.start_workout, "field 'mStartButton' and method 'startWorkout'");
    target.mStartButton = Utils.castView(view, R.id.start_workout, "field 'mStartButton'", TextView.class);
    startWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWorkout();
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.workout_loading, "field 'mLoading'", ProgressBar.class);
    target.mQuitButton = Utils.findRequiredViewAsType(source, R.id.toolbar_quit, "field 'mQuitButton'", TextView.class);
    // toolbar_settings has no field, only a listener, and settingsView is kept solely so unbind
    // can clear it.
    view = Utils.findRequiredView(source, R.id.toolbar_settings, "method 'showSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTitle = null;
    target.mStartButton = null;
    target.mLoading = null;
    target.mQuitButton = null;

    startWorkoutView.setOnClickListener(null);
    startWorkoutView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
