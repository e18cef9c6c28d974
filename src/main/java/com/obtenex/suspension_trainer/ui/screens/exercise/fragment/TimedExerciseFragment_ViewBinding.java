/*
 * Connects a TimedExerciseFragment to its views. The constructor looks up its widgets, wires the
 * landscape pause click and reads two colours; unbind reverses this. The progress bar must exist,
 * while the text views and the pause button are optional and stay null in layouts without them.
 * The base class binding handles the shared views in both directions.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class TimedExerciseFragment_ViewBinding extends BaseExerciseFragment_ViewBinding {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private TimedExerciseFragment target;

  /**
   * Kept so unbind can remove the click listener from the pause view.
   */
  private View view2131296403;

  @UiThread
  public TimedExerciseFragment_ViewBinding(final TimedExerciseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookup throws if the layout has no progress bar; the optional ones return null
    // instead.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.exercise_timed_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mSecondsText = Utils.findOptionalViewAsType(source, R.id.exercise_seconds, "field 'mSecondsText'", TextView.class);
    target.mTimeFull = Utils.findOptionalViewAsType(source, R.id.exercise_time_full, "field 'mTimeFull'", TextView.class);
    target.mTimeSecondsOnly = Utils.findOptionalViewAsType(source, R.id.exercise_time_remaining, "field 'mTimeSecondsOnly'", TextView.class);
    target.mTimeFullLandscape = Utils.findOptionalViewAsType(source, R.id.exercise_time_full_landscape, "field 'mTimeFullLandscape'", TextView.class);
    view = source.findViewById(R.id.exercise_timed_landscape_pause);
    // The click is wired only when the view exists, and the debouncing listener ignores clicks
    // that come in quick succession.
    target.mPauseLandscape = Utils.castView(view, R.id.exercise_timed_landscape_pause, "field 'mPauseLandscape'", TextView.class);
    if (view != null) {
      view2131296403 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.pauseLandscapeTimer();
        }
      });
    }

    Context context = source.getContext();
    // Colours are read from the view's context when binding, so they follow its theme and
    // configuration.
    target.mActionBlue = ContextCompat.getColor(context, R.color.action_main);
    target.mPauseGray = ContextCompat.getColor(context, R.color.exercise_text_paused);
  }

  @Override
  public void unbind() {
    TimedExerciseFragment target = this.target;
    // Clears every field that was bound and the stored click view, then the base bindings last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSecondsText = null;
    target.mTimeFull = null;
    target.mTimeSecondsOnly = null;
    target.mTimeFullLandscape = null;
    target.mPauseLandscape = null;

    if (view2131296403 != null) {
      view2131296403.setOnClickListener(null);
      view2131296403 = null;
    }

    super.unbind();
  }
}
