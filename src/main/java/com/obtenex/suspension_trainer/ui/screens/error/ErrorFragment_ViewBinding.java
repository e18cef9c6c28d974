/*
 * Attaches ErrorFragment's retry method to the retry button in the fragment's layout and can
 * detach it again. The constructor finds the required button and sets a debouncing click listener
 * that calls retry. unbind removes that listener once and throws if it is called again.
 */
package com.obtenex.suspension_trainer.ui.screens.error;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  private View retryButtonView;

  @UiThread
  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    // Only a method is bound here, so the fragment gets no view field; a missing retry_button id
    // throws when binding.
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'retry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind fail the check above.
    this.target = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
