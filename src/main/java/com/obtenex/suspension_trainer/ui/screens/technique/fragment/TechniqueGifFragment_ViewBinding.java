/*
 * Butter Knife binding for TechniqueGifFragment. The constructor finds the GIF drawee and the
 * title text view by id in the given root and assigns them to the fragment, throwing if either is
 * missing or has another type. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.obtenex.suspension_trainer.ui.screens.technique.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;

public class TechniqueGifFragment_ViewBinding implements Unbinder {
  private TechniqueGifFragment target;

  @UiThread
  public TechniqueGifFragment_ViewBinding(TechniqueGifFragment target, View source) {
    this.target = target;

    target.mGif = Utils.findRequiredViewAsType(source, R.id.technique_gif, "field 'mGif'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.technique_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechniqueGifFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGif = null;
    target.mTitle = null;
  }
}
