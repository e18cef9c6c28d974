/*
 * Connects RegisterFragment's login text and sign-up button to their fields and click handlers,
 * and unbind() undoes both. For each id, the constructor finds the view, checks its type and
 * stores it in the target's field, then attaches a debouncing listener that calls the matching
 * method. unbind() may run once: a second call throws IllegalStateException because target is
 * already null.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view2131296675;

  private View view2131296676;

  /**
   * Both ids must resolve under source. findRequiredView and castView throw otherwise, and the
   * quoted field and method names go into the error message.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register_already_subscribed, "field 'mLoginText' and method 'showLogin'");
    target.mLoginText = Utils.castView(view, R.id.register_already_subscribed, "field 'mLoginText'", TextView.class);
    view2131296675 = view;
    // The listener captures the final target parameter, not the field, so it still reaches the
    // fragment after unbind nulls this.target, until the listener itself is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sign_up, "field 'mSignUp' and method 'showSignUp'");
    target.mSignUp = Utils.castView(view, R.id.register_sign_up, "field 'mSignUp'", MainButtonView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the links between the fragment and the
    // old view tree after unbinding.
    target.mLoginText = null;
    target.mSignUp = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
  }
}
