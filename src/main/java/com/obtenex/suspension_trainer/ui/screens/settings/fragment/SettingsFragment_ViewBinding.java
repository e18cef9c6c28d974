/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up each view by id,
 * casts it into the fragment's field, and gives the two orientation buttons debounced click
 * listeners that call the fragment's handlers. unbind reverses this by nulling the fields and
 * removing the listeners. It works once, and a second call throws IllegalStateException.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept apart from the fragment's fields, so unbind can still remove the listener after those
   * fields are nulled.
   */
  private View landscapeOffView;

  private View landscapeOnView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws with a message naming both the field and the method, and castView checks
    // that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.settings_landscape_off, "field 'mPortraitButton' and method 'onPortraitChosen'");
    target.mPortraitButton = Utils.castView(view, R.id.settings_landscape_off, "field 'mPortraitButton'", SettingsButtonView.class);
    landscapeOffView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitChosen();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_landscape_on, "field 'mLandscapeButton' and method 'onLandscapeChosen'");
    target.mLandscapeButton = Utils.castView(view, R.id.settings_landscape_on, "field 'mLandscapeButton'", SettingsButtonView.class);
    landscapeOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandscapeChosen();
      }
    });
    // mTrainerSection is declared as a plain View, so no cast is needed.
    target.mTrainerSection = Utils.findRequiredView(source, R.id.settings_trainer_section, "field 'mTrainerSection'");
    target.mTrainers = Utils.findRequiredViewAsType(source, R.id.settings_trainers, "field 'mTrainers'", LinearLayout.class);
    target.mPlayerSelection = Utils.findRequiredViewAsType(source, R.id.settings_player_selection, "field 'mPlayerSelection'", PlayerSelectionView.class);
    target.mNowPlaying = Utils.findRequiredViewAsType(source, R.id.settings_now_playing, "field 'mNowPlaying'", NowPlayingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortraitButton = null;
    target.mLandscapeButton = null;
    target.mTrainerSection = null;
    target.mTrainers = null;
    target.mPlayerSelection = null;
    target.mNowPlaying = null;

    landscapeOffView.setOnClickListener(null);
    landscapeOffView = null;
    landscapeOnView.setOnClickListener(null);
    landscapeOnView = null;
  }
}
