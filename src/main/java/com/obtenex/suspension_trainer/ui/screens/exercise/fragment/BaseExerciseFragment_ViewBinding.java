/*
 * Wires a BaseExerciseFragment's view fields and click handlers to the views found under a given
 * root view, and later undoes that wiring. The constructor looks up each view by resource id,
 * stores it on the fragment and attaches click listeners that call the fragment's navigation,
 * timer and menu methods; it also reads two colors from the root's context. Views looked up
 * through findRequiredView or findRequiredViewAsType must exist in the layout, while those looked
 * up with findViewById or findOptionalViewAsType may be absent, leaving the field or listener
 * unset. unbind reverses all of this and throws if it is called a second time.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class BaseExerciseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BaseExerciseFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener; each view field below plays the
   * same role for one clickable view, and stays null when an optional view is missing.
   */
  private View view2131296380;

  private View view2131296389;

  private View view2131296648;

  private View view2131296387;

  private View view2131296824;

  private View view2131296388;

  private View view2131296379;

  private View view2131296392;

  @UiThread
  public BaseExerciseFragment_ViewBinding(final BaseExerciseFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookup, so the field may be null when the inflated layout has no
    // exercise_list_single.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.exercise_list_single, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookup; the description string names both the field and the click method and is
    // used in the error reported when the view is missing.
    view = Utils.findRequiredView(source, R.id.exercise_left_arrow, "field 'mLeftArrow' and method 'goToPrevious'");
    target.mLeftArrow = Utils.castView(view, R.id.exercise_left_arrow, "field 'mLeftArrow'", ImageView.class);
    view2131296380 = view;
    // ButterKnife's debouncing listener ignores further clicks that come before its posted reset,
    // so a quick double tap calls goToPrevious only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise_right_arrow, "field 'mRightArrow' and method 'goToNext'");
    target.mRightArrow = Utils.castView(view, R.id.exercise_right_arrow, "field 'mRightArrow'", ImageView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNext();
      }
    });
    target.mExerciseSetText = Utils.findRequiredViewAsType(source, R.id.exercise_set, "field 'mExerciseSetText'", TextView.class);
    target.mTransitionText = Utils.findOptionalViewAsType(source, R.id.exercise_transition_text, "field 'mTransitionText'", TextView.class);
    // Plain findViewById lets the animation view be absent; the field is assigned whatever
    // castView yields, and the showOptions listener is attached only when the view exists.
    view = source.findViewById(R.id.preview_animation);
    target.mAnimation = Utils.castView(view, R.id.preview_animation, "field 'mAnimation'", SimpleDraweeView.class);
    if (view != null) {
      view2131296648 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showOptions();
        }
      });
    }
    target.mOverlayNormal = Utils.findOptionalViewAsType(source, R.id.exercise_overlay_normal, "field 'mOverlayNormal'", RelativeLayout.class);
    target.mOverlayOptions = Utils.findOptionalViewAsType(source, R.id.exercise_overlay_options, "field 'mOverlayOptions'", RelativeLayout.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.exercise_name, "field 'mName'", TextView.class);
    target.mDirective = Utils.findOptionalViewAsType(source, R.id.exercise_directive, "field 'mDirective'", TextView.class);
    target.mCountdownTimerDisplay = Utils.findRequiredViewAsType(source, R.id.exercise_countdown_timer, "field 'mCountdownTimerDisplay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exercise_pause_button, "field 'mPauseButton'");
    target.mPauseButton = Utils.castView(view, R.id.exercise_pause_button, "field 'mPauseButton'", ImageView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseTimer();
      }
    });
    // The video, quit, info and settings buttons get no field, only an optional click listener, so
    // layouts without them still bind.
    view = source.findViewById(R.id.video_button);
    if (view != null) {
      view2131296824 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.playVideo();
        }
      });
    }
    view = source.findViewById(R.id.exercise_quit_button);
    if (view != null) {
      view2131296388 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.quit();
        }
      });
    }
    view = source.findViewById(R.id.exercise_info_button);
    if (view != null) {
      view2131296379 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showInfo();
        }
      });
    }
    view = source.findViewById(R.id.exercise_settings_button);
    if (view != null) {
      view2131296392 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showSettingsFromLandscape();
        }
      });
    }
    // Both colors are resolved once, at bind time, from the root view's context;
    // TapExerciseFragment switches its rep texts between mTransparent and mTextBlack.
    Context context = source.getContext();
    target.mTransparent = ContextCompat.getColor(context, android.R.color.transparent);
    target.mTextBlack = ContextCompat.getColor(context, R.color.text_primary);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be cleared before the fragment's references are
    // dropped.
    BaseExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    // Drops every bound field, including ones that were null from optional lookups.
    target.mRecyclerView = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
    target.mExerciseSetText = null;
    target.mTransitionText = null;
    target.mAnimation = null;
    target.mOverlayNormal = null;
    target.mOverlayOptions = null;
    target.mName = null;
    target.mDirective = null;
    target.mCountdownTimerDisplay = null;
    target.mPauseButton = null;

    // Required views always received a listener in the constructor, so their listeners are removed
    // without a null check; the optional ones below are guarded.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    if (view2131296648 != null) {
      view2131296648.setOnClickListener(null);
      view2131296648 = null;
    }
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    if (view2131296824 != null) {
      view2131296824.setOnClickListener(null);
      view2131296824 = null;
    }
    if (view2131296388 != null) {
      view2131296388.setOnClickListener(null);
      view2131296388 = null;
    }
    if (view2131296379 != null) {
      view2131296379.setOnClickListener(null);
      view2131296379 = null;
    }
    if (view2131296392 != null) {
      view2131296392.setOnClickListener(null);
      view2131296392 = null;
    }
  }
}
