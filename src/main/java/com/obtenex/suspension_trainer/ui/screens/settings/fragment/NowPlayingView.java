/*
 * A LinearLayout that inflates view_now_playing into itself and binds a platform label and a song
 * label. It shows the given song text, and shows the platform as "on " followed by the platform's
 * display name. Every constructor runs init, so the labels are bound whichever constructor the
 * layout inflater uses.
 */
package com.obtenex.suspension_trainer.ui.screens.settings.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;

public class NowPlayingView extends LinearLayout {
	@BindView(R.id.now_playing_platform) TextView mPlatform;
	@BindView(R.id.now_playing_song) TextView mSong;

	private NowPlayingViewListener mListener;

	public NowPlayingView(Context context) {
		super(context);
		init(context);
	}

	public NowPlayingView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NowPlayingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Inflating with this as the root attaches the layout's views as children, which lets
		// ButterKnife.bind(this) find them by id.
		inflate(context, R.layout.view_now_playing, this);
		ButterKnife.bind(this);
	}

	public void setSong(String song) {
		mSong.setText(song);
	}

	public void setPlatform(Platform platform) {
		// For example, PANDORA shows "on Pandora". A null platform throws a NullPointerException
		// at getName.
		mPlatform.setText(String.format("on %s", platform.getName()));
	}

	public void setListener(NowPlayingViewListener listener) {
		mListener = listener;
	}

	@OnClick(R.id.now_playing_change_channel) void changeChannel() {

	}

	@OnClick(R.id.now_playing_next) void onNext() {

	}

	@OnClick(R.id.now_playing_previous) void onPrevious() {

	}

	@OnClick(R.id.now_playing_play) void onPlay() {

	}

	public interface NowPlayingViewListener {

	}

	/**
	 * Each constant carries the display name that setPlatform inserts into the label.
	 */
	public enum Platform {
		PLAYER("Player"),
		PANDORA("Pandora"),
		SPOTIFY("Spotify");

		private final String mName;

		Platform(String name) {this.mName = name;}

		public String getName() {
			return mName;
		}
	}
}
