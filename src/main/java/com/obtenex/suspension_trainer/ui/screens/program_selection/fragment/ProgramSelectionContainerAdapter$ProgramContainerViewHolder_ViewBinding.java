/*
 * Binds the four views of a program row into a ProgramContainerViewHolder and clears them again.
 * The constructor looks up each view by id in source with Butter Knife; the lookup fails with a
 * message naming the field if a view is missing or of the wrong type. unbind nulls the same fields
 * and drops the holder reference.
 */
package com.obtenex.suspension_trainer.ui.screens.program_selection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class ProgramSelectionContainerAdapter$ProgramContainerViewHolder_ViewBinding implements Unbinder {
  private ProgramSelectionContainerAdapter.ProgramContainerViewHolder target;

  @UiThread
  public ProgramSelectionContainerAdapter$ProgramContainerViewHolder_ViewBinding(ProgramSelectionContainerAdapter.ProgramContainerViewHolder target,
      View source) {
    this.target = target;

    target.mCategoryHeader = Utils.findRequiredViewAsType(source, R.id.program_container_header, "field 'mCategoryHeader'", LinearLayout.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.program_container_category, "field 'mCategory'", TextView.class);
    target.mProgramName = Utils.findRequiredViewAsType(source, R.id.program_name, "field 'mProgramName'", TextView.class);
    target.mCategoryImage = Utils.findRequiredViewAsType(source, R.id.program_container_category_image, "field 'mCategoryImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramSelectionContainerAdapter.ProgramContainerViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryHeader = null;
    target.mCategory = null;
    target.mProgramName = null;
    target.mCategoryImage = null;
  }
}
