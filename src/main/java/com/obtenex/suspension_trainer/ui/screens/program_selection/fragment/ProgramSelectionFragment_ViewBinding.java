/*
 * Binds three views of a ProgramSelectionFragment's layout into its fields by id: a title
 * TextView, a RecyclerView and a login TextView. unbind clears them again.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class ProgramSelectionFragment_ViewBinding implements Unbinder {
  private ProgramSelectionFragment target;

  @UiThread
  public ProgramSelectionFragment_ViewBinding(ProgramSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so the layout must contain all three views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.program_selection_frag_title, "field 'mTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.program_selection_frag_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.program_selection_login_button, "field 'mLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramSelectionFragment target = this.target;
    // Binding can be cleared only once, because target is nulled on the first unbind and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycler = null;
    target.mLogin = null;
  }
}
