/*
 * Connects a PlayerSelectionView to its three buttons. Each button id gets a plain OnTouchListener
 * that forwards the touched view and the event to onPlayerChosen and returns its result. The same
 * three ids are then looked up again as SettingsButtonView to fill mPlayerViews in order 1, 2, 3.
 * The one-argument constructor uses the view itself as the search root. unbind clears the array
 * and removes every touch listener.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

/**
 * Binds one touch handler to each of the three buttons and fills the mPlayerViews array.
 */
public class PlayerSelectionView_ViewBinding implements Unbinder {
  private PlayerSelectionView target;

  private View view2131296645;

  private View view2131296646;

  private View view2131296647;

  @UiThread
  public PlayerSelectionView_ViewBinding(PlayerSelectionView target) {
    this(target, target);
  }

  /**
   * The lint suppression covers installing touch listeners on views whose performClick is never
   * invoked.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public PlayerSelectionView_ViewBinding(final PlayerSelectionView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.player_selection_1, "method 'onPlayerChosen'");
    view2131296645 = view;
    // Unlike the click bindings in the other files, touch listeners are not debounced, so every
    // event of a gesture reaches onPlayerChosen.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onPlayerChosen(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_selection_2, "method 'onPlayerChosen'");
    view2131296646 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onPlayerChosen(touched, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.player_selection_3, "method 'onPlayerChosen'");
    view2131296647 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onPlayerChosen(touched, event);
      }
    });
    // This array order decides which Player each button reports, because onPlayerChosen looks up
    // the touched view's position here. It has to hold the same view objects the listeners pass
    // in; otherwise indexOf returns -1 and indexing Player.values() throws.
    target.mPlayerViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.player_selection_1, "field 'mPlayerViews'", SettingsButtonView.class), 
        Utils.findRequiredViewAsType(source, R.id.player_selection_2, "field 'mPlayerViews'", SettingsButtonView.class), 
        Utils.findRequiredViewAsType(source, R.id.player_selection_3, "field 'mPlayerViews'", SettingsButtonView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerSelectionView target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerViews = null;

    view2131296645.setOnTouchListener(null);
    view2131296645 = null;
    view2131296646.setOnTouchListener(null);
    view2131296646 = null;
    view2131296647.setOnTouchListener(null);
    view2131296647 = null;
  }
}
