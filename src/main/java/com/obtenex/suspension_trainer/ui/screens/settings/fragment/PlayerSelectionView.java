/*
 * A LinearLayout with three player buttons that behave as a single-choice group. Touching a button
 * marks it selected and deselects the others, and lifting the finger reports the matching Player
 * to an optional listener. init inflates the layout, binds the buttons into mPlayerViews and
 * selects the first one. A button's index in mPlayerViews is also its index into Player.values().
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.components.SettingsButtonView;

import java.util.Arrays;

public class PlayerSelectionView extends LinearLayout {
	@BindViews({R.id.player_selection_1,
			R.id.player_selection_2,
			R.id.player_selection_3})
	SettingsButtonView[] mPlayerViews;

	private PlayerSelectionListener mListener;

	public PlayerSelectionView(Context context) {
		super(context);
		init(context);
	}

	public PlayerSelectionView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PlayerSelectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.view_player_selection, this);
		ButterKnife.bind(this);

		// Starts with the first button selected, which matches DEFAULT. The listener is not
		// notified, and none is set at this point anyway.
		setPlayer(0);
	}

	public void setPlayer(int position) {
		// position must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
		updateViews(mPlayerViews[position]);
	}

	@SuppressWarnings("unused")
	@OnTouch({R.id.player_selection_1, R.id.player_selection_2, R.id.player_selection_3})
	boolean onPlayerChosen(View view, MotionEvent event) {
		// Selection changes on every touch event, but the listener hears only ACTION_UP. A
		// cancelled gesture therefore leaves the new button selected without a report. Example:
		// lifting a finger on the second button gives index 1, which maps to PANDORA.
		updateViews(view);

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (mListener != null) {
				mListener.onPlayerSelected(Player.values()[Arrays.asList(mPlayerViews).indexOf(view)]);
			}
		}
		// Returning true consumes the event, so the button keeps receiving the rest of the gesture
		// through ACTION_UP.
		return true;
	}

	private void updateViews(View selectedButton) {
		for (SettingsButtonView buttonView : mPlayerViews) {
			// Compares with equals, so only the button matching selectedButton ends up selected; a
			// view not in the array would leave every button deselected.
			buttonView.setSelected(selectedButton.equals(buttonView));
		}
	}

	public void setListener(PlayerSelectionListener listener) {
		mListener = listener;
	}

	public interface PlayerSelectionListener {
		void onPlayerSelected(Player player);
	}

	/**
	 * The order must match mPlayerViews. Reordering either one changes which player a button
	 * reports.
	 */
	public enum Player {
		DEFAULT,
		PANDORA,
		SPOTIFY
	}
}
