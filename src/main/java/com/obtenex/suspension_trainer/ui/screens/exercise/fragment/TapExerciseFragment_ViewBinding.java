/*
 * Binds the tap fragment's extra views and click handlers on top of what the base binding already
 * wires up. The constructor calls the base constructor first, then finds the required done button,
 * the optional finish button and the two optional rep texts. unbind clears these fields and their
 * listeners and then calls the base unbind, which clears the shared bindings; a second call
 * throws.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class TapExerciseFragment_ViewBinding extends BaseExerciseFragment_ViewBinding {
  /**
   * Kept apart from the base class's private target, so this class can detect a repeated unbind
   * and clear its own fields.
   */
  private TapExerciseFragment target;

  private View view2131296395;

  private View view2131296396;

  @UiThread
  public TapExerciseFragment_ViewBinding(final TapExerciseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The done button is required; binding fails if the layout lacks it, and its listener calls
    // tapDone.
    view = Utils.findRequiredView(source, R.id.exercise_tap_done_button, "field 'mDoneButton' and method 'tapDone'");
    target.mDoneButton = Utils.castView(view, R.id.exercise_tap_done_button, "field 'mDoneButton'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapDone();
      }
    });
    // The finish button is optional; its listener is attached only when the view exists, matching
    // the @Optional handler in the fragment.
    view = source.findViewById(R.id.exercise_tap_finish_button);
    target.mFinishButton = Utils.castView(view, R.id.exercise_tap_finish_button, "field 'mFinishButton'", TextView.class);
    if (view != null) {
      view2131296396 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tapFinish();
        }
      });
    }
    target.mNumRepsText = Utils.findOptionalViewAsType(source, R.id.exercise_tap_number_reps, "field 'mNumRepsText'", TextView.class);
    target.mRepsText = Utils.findOptionalViewAsType(source, R.id.exercise_tap_reps, "field 'mRepsText'", TextView.class);
  }

  @Override
  public void unbind() {
    TapExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a second unbind throws at the check above.
    this.target = null;

    target.mDoneButton = null;
    target.mFinishButton = null;
    target.mNumRepsText = null;
    target.mRepsText = null;

    // The done button always got a listener, so it is removed without a null check.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    if (view2131296396 != null) {
      view2131296396.setOnClickListener(null);
      view2131296396 = null;
    }

    // The base unbind runs last and clears the shared fields and listeners; its own target check
    // keeps it from running twice.
    super.unbind();
  }
}
