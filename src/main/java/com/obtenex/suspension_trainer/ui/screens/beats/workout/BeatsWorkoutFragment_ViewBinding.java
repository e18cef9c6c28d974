/*
 * Looks up the fragment's four required views in the given root and assigns them to its fields;
 * unbind clears them, and a second unbind throws.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

/**
 * Binds the toolbar, its title, the background and the list of fragment_beat_workouts.
 */
public class BeatsWorkoutFragment_ViewBinding implements Unbinder {
  private BeatsWorkoutFragment target;

  @UiThread
  public BeatsWorkoutFragment_ViewBinding(BeatsWorkoutFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_background, "field 'mBackground'", SimpleDraweeView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_beat_workouts_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind fails
    // at the null check instead of clearing again.
    BeatsWorkoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mBackground = null;
    target.mRecyclerView = null;
  }
}
