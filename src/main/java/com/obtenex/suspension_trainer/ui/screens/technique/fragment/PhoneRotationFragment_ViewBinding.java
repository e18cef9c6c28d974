/*
 * Butter Knife binding for PhoneRotationFragment. The constructor looks up the message, image and
 * background views by id in the inflated layout and assigns them to the fragment.
 * findRequiredViewAsType throws when an id is missing or the view has another type, and the quoted
 * field name goes into that error. unbind clears the fields and may run only once.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;

public class PhoneRotationFragment_ViewBinding implements Unbinder {
  private PhoneRotationFragment target;

  @UiThread
  public PhoneRotationFragment_ViewBinding(PhoneRotationFragment target, View source) {
    this.target = target;

    // Each lookup searches the given root, so the layout must contain all three ids with these
    // exact view types.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.phone_rotation_message, "field 'mMessage'", ChatMessageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.phone_rotation_image, "field 'mImage'", ImageView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.phone_rotation_background, "field 'mBackground'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRotationFragment target = this.target;
    // After the first unbind target is null, so a second call throws IllegalStateException instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no references into the discarded view
    // hierarchy.
    target.mMessage = null;
    target.mImage = null;
    target.mBackground = null;
  }
}
