/*
 * Binds LibraryFragment's view fields by id from a root view and wires the sound button to mute
 * through a debounced listener. unbind, which may run only once, clears every field and that
 * listener. The fragment passes the Unbinder it gets from ButterKnife.bind to setUnbinder.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.MainButtonView;
import com.google.android.exoplayer2.ui.PlayerView;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  /**
   * Kept only for the sound button, the one view here with a click listener that unbind must
   * remove.
   */
  private View muteView;

  @UiThread
  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails at bind time rather than at first use.
    target.mExerciseList = Utils.findRequiredViewAsType(source, R.id.library_exercise_list, "field 'mExerciseList'", RecyclerView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.library_player, "field 'mPlayerView'", PlayerView.class);
    target.mPlayerGroup = Utils.findRequiredViewAsType(source, R.id.library_player_group, "field 'mPlayerGroup'", FrameLayout.class);
    target.mLock = Utils.findRequiredViewAsType(source, R.id.library_player_lock, "field 'mLock'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.library_player_sound, "field 'mMute' and method 'mute'");
    target.mMute = Utils.castView(view, R.id.library_player_sound, "field 'mMute'", ImageView.class);
    muteView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap does not toggle mute twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mute();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.library_progress, "field 'mProgress'", ProgressBar.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.library_empty_text, "field 'mEmptyText'", TextView.class);
    target.mFilterButton = Utils.findRequiredViewAsType(source, R.id.library_filter, "field 'mFilterButton'", MainButtonView.class);
    target.mExpand = Utils.findRequiredViewAsType(source, R.id.library_player_expand, "field 'mExpand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryFragment target = this.target;
    // Clearing target first means a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExerciseList = null;
    target.mPlayerView = null;
    target.mPlayerGroup = null;
    target.mLock = null;
    target.mMute = null;
    target.mProgress = null;
    target.mEmptyText = null;
    target.mFilterButton = null;
    target.mExpand = null;

    // Only muteView needs its listener removed, because the other views get no listener here.
    muteView.setOnClickListener(null);
    muteView = null;
  }
}
