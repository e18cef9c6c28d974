/*
 * Butter Knife binding for VideoOverlayView. It assigns the four view fields and connects six
 * clickable views to the overlay's handlers. Each clickable view is kept in its own field so
 * unbind can detach its listener. The listeners are DebouncingOnClickListener instances, which
 * drop rapid repeated clicks. unbind may run only once.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class VideoOverlayView_ViewBinding implements Unbinder {
  private VideoOverlayView target;

  /**
   * These six fields hold the views that received click listeners, so unbind can remove those
   * listeners later.
   */
  private View viewNext;

  private View viewFinish;

  private View viewPrev;

  private View viewClose;

  private View viewQuitHome;

  private View viewQuitReturn;

  @UiThread
  public VideoOverlayView_ViewBinding(VideoOverlayView target) {
    // The overlay is both the target and the search root, because it inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public VideoOverlayView_ViewBinding(final VideoOverlayView target, View source) {
    this.target = target;

    View view;
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.technique_number, "field 'mNumber'", TextView.class);
    // The next image is both a field and a click target, so it is found once as a View and then
    // cast. The description string names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.technique_next, "field 'mNext' and method 'onNextPressed'");
    target.mNext = Utils.castView(view, R.id.technique_next, "field 'mNext'", ImageView.class);
    viewNext = view;
    // The anonymous listener holds the final target, so the overlay stays reachable from the view
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed();
      }
    });
    // Finish goes to the same onNextPressed handler as next.
    view = Utils.findRequiredView(source, R.id.technique_finish, "field 'mFinish' and method 'onNextPressed'");
    target.mFinish = Utils.castView(view, R.id.technique_finish, "field 'mFinish'", Button.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed();
      }
    });
    target.mQuitOverlay = Utils.findRequiredViewAsType(source, R.id.technique_quit_overlay, "field 'mQuitOverlay'", LinearLayout.class);
    // Prev, close, quit-home and quit-return are bound only for clicks and get no fields.
    view = Utils.findRequiredView(source, R.id.technique_prev, "method 'onPrevPressed'");
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.technique_close, "method 'onClosePressed'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.technique_quit_home, "method 'closeWorkout'");
    viewQuitHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWorkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.technique_quit_return, "method 'resumeWorkout'");
    viewQuitReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resumeWorkout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOverlayView target = this.target;
    // After the first call target is null, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mNext = null;
    target.mFinish = null;
    target.mQuitOverlay = null;

    // Removing each listener drops the anonymous classes that hold the target, so the overlay can
    // no longer be reached through these views.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewQuitHome.setOnClickListener(null);
    viewQuitHome = null;
    viewQuitReturn.setOnClickListener(null);
    viewQuitReturn = null;
  }
}
