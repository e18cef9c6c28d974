/*
 * Binds the single name text view of a row holder in the program list, and releases it on unbind.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class ProgramSelectionAdapter$ProgramViewHolder_ViewBinding implements Unbinder {
  private ProgramSelectionAdapter.ProgramViewHolder target;

  @UiThread
  public ProgramSelectionAdapter$ProgramViewHolder_ViewBinding(ProgramSelectionAdapter.ProgramViewHolder target,
      View source) {
    this.target = target;

    // A required lookup, so a row layout without this id fails here and the quoted name appears in
    // the error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.program_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramSelectionAdapter.ProgramViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
