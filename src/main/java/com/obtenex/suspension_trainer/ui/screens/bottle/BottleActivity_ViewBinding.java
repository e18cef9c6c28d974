/*
 * Two constructors lead to one lookup: the single-argument form searches the activity's whole
 * decor view. unbind may run once; a second call throws because target is cleared before the
 * fields.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.screens.onboarding.AnimatedDotsView;

/**
 * Binds the loading screen's background, chat bubble and dots; unbind clears them again.
 */
public class BottleActivity_ViewBinding implements Unbinder {
  private BottleActivity target;

  @UiThread
  public BottleActivity_ViewBinding(BottleActivity target) {
    // The decor view contains what setContentView installed, so this form finds the ids only after
    // the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottleActivity_ViewBinding(BottleActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or its view has another class.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.bottle_activity_background, "field 'mBackground'", SimpleDraweeView.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.bottle_chat, "field 'mChat'", ChatMessageView.class);
    target.mDots = Utils.findRequiredViewAsType(source, R.id.bottle_dots, "field 'mDots'", AnimatedDotsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mChat = null;
    target.mDots = null;
  }
}
