/*
 * Generated binding for the fragment: the constructor sets mRecycler from the inflated view, and
 * unbind clears it and drops the fragment reference.
 */
package com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class WorkoutPreviewStreamingFragment_ViewBinding implements Unbinder {
  private WorkoutPreviewStreamingFragment target;

  @UiThread
  public WorkoutPreviewStreamingFragment_ViewBinding(WorkoutPreviewStreamingFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or that view is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.workout_preview_list, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutPreviewStreamingFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
