/*
 * Finds the filter list and back view in the activity's view tree, stores the list in the activity
 * and wires the back view's clicks to onBackPressed; unbind clears both.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

/**
 * Binds FilterActivity's list and its back view to onBackPressed(); unbind() may run only once.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View backView;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // Searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no filter_list or that view is not a RecyclerView.
    target.mFilterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'mFilterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_back, "method 'onBackPressed'");
    backView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here before touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
