/*
 * Wires RestActivity's view fields and click handlers. The constructor looks up each view by id
 * under a root view, assigns it to the activity's field and attaches debounced click listeners
 * that call skipRest and pauseRest. unbind reverses this by clearing the fields and listeners, and
 * it may run only once per binding.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class RestActivity_ViewBinding implements Unbinder {
  private RestActivity target;

  private View upNextView;
  private View pauseView;

  @UiThread
  public RestActivity_ViewBinding(RestActivity target) {
    // Without an explicit root, the activity's decor view is searched, so any id in its window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestActivity_ViewBinding(final RestActivity target, View source) {
    this.target = target;

    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.rest_timer, "field 'mTimerText'", TextView.class);
    View view;
    // This view is both stored in a field and given a listener, so it is also kept in upNextView
    // for unbind to clear.
    view = Utils.findRequiredView(source, R.id.rest_up_next_animation, "field 'mUpNextAnimation' and method 'skipRest'");
    target.mUpNextAnimation = Utils.castView(view, R.id.rest_up_next_animation, "field 'mUpNextAnimation'", SimpleDraweeView.class);
    upNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipRest();
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_pause_button, "field 'mPauseButton' and method 'pauseRest'");
    target.mPauseButton = Utils.castView(view, R.id.rest_pause_button, "field 'mPauseButton'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseRest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RestActivity target = this.target;
    // A second unbind fails at once instead of clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimerText = null;
    target.mUpNextAnimation = null;
    target.mPauseButton = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    upNextView.setOnClickListener(null);
    upNextView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
  }
}
