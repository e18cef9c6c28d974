/*
 * Looks up the activity's views by id and stores them in its fields, then clears them again on
 * unbind.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class ProgramSelectionActivity_ViewBinding implements Unbinder {
  private ProgramSelectionActivity target;

  @UiThread
  public ProgramSelectionActivity_ViewBinding(ProgramSelectionActivity target) {
    // With no view given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramSelectionActivity_ViewBinding(ProgramSelectionActivity target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.program_selection_close, "field 'mClose'", ImageView.class);
    target.mApply = Utils.findRequiredViewAsType(source, R.id.program_selection_apply, "field 'mApply'", TextView.class);
    // The recycler is looked up as optional and becomes null if the id is absent, while the
    // required lookups throw instead. The quoted field names appear in those error messages.
    target.mRecycler = Utils.findOptionalViewAsType(source, R.id.program_selection_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.program_selection_loading, "field 'mLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramSelectionActivity target = this.target;
    // Unbind works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mApply = null;
    target.mRecycler = null;
    target.mLoading = null;
  }
}
