package com.obtenex.suspension_trainer.ui.screens.paywall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

/**
 * Connects the exit view of PaywallActivity to exit(). unbind() reverses this and may run only
 * once.
 */
public class PaywallActivity_ViewBinding implements Unbinder {
  private PaywallActivity target;

  private View view2131296617;

  @UiThread
  public PaywallActivity_ViewBinding(PaywallActivity target) {
    // The window's decor view is the root, so the exit view is found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaywallActivity_ViewBinding(final PaywallActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no view with this id, not at the first click.
    view = Utils.findRequiredView(source, R.id.paywall_exit, "method 'exit'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaywallActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind() throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listener holds the activity, so it is cleared to let the view release it.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
