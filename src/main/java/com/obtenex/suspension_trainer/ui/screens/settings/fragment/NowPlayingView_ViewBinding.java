/*
 * Wires up a NowPlayingView. It binds the platform and song TextViews into the view's fields and
 * gives each of four controls (change channel, next, previous and play) a debouncing click
 * listener that calls the matching method. The one-argument constructor uses the view itself as
 * the search root. unbind nulls the two fields, detaches all four listeners and drops the stored
 * controls.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

public class NowPlayingView_ViewBinding implements Unbinder {
  private NowPlayingView target;

  /**
   * The four view fields hold the clickable controls in the order change channel, next, previous,
   * play, so that unbind can detach each listener it installed.
   */
  private View view2131296575;

  private View view2131296576;

  private View view2131296579;

  private View view2131296578;

  @UiThread
  public NowPlayingView_ViewBinding(NowPlayingView target) {
    this(target, target);
  }

  @UiThread
  public NowPlayingView_ViewBinding(final NowPlayingView target, View source) {
    this.target = target;

    View view;
    target.mPlatform = Utils.findRequiredViewAsType(source, R.id.now_playing_platform, "field 'mPlatform'", TextView.class);
    target.mSong = Utils.findRequiredViewAsType(source, R.id.now_playing_song, "field 'mSong'", TextView.class);
    // findRequiredView throws when an id is absent, so the layout must contain all four controls;
    // the local variable view is reused for each one.
    view = Utils.findRequiredView(source, R.id.now_playing_change_channel, "method 'changeChannel'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeChannel();
      }
    });
    view = Utils.findRequiredView(source, R.id.now_playing_next, "method 'onNext'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.now_playing_previous, "method 'onPrevious'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.now_playing_play, "method 'onPlay'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayingView target = this.target;
    // This guard makes unbind one-shot: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlatform = null;
    target.mSong = null;

    // Listeners are removed before the references are dropped, so the controls no longer call into
    // the unbound view.
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
