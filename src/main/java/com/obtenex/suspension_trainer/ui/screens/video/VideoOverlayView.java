/*
 * Overlay drawn on top of a technique video. It shows "page of total" along with prev, next or
 * finish, and close controls, and forwards taps to a VideoOverlayListener. Close reveals a quit
 * panel, where quit-home calls onClosePressed and return hides the panel again. Every constructor
 * inflates the layout into this FrameLayout and binds it, so the fields are ready once
 * construction ends, while the listener arrives later through setListener or setup.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenex.suspension_trainer.R;

public class VideoOverlayView extends FrameLayout {

    @BindView(R.id.technique_number) TextView mNumber;
    @BindView(R.id.technique_next) ImageView mNext;
    @BindView(R.id.technique_finish) Button mFinish;
    @BindView(R.id.technique_quit_overlay) LinearLayout mQuitOverlay;

    /**
     * Null until setListener or setup runs. While it is null, prev, next and close taps do
     * nothing.
     */
    private VideoOverlayListener mListener;

    public interface VideoOverlayListener {
        void onPrevPressed();
        void onNextPressed();
        void onClosePressed();
    }

    public VideoOverlayView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VideoOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Using this as the root adds the layout's views as children, which ButterKnife.bind(this)
        // then searches.
        inflate(context, R.layout.view_video_overlay, this);
        ButterKnife.bind(this);
    }

    public void setListener(VideoOverlayListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.technique_prev) void onPrevPressed() {
        if (mListener != null) {
            mListener.onPrevPressed();
        }
    }

    /**
     * Next and finish share one handler, and setup shows finish only on the last page.
     */
    @OnClick({R.id.technique_next, R.id.technique_finish}) void onNextPressed() {
        if (mListener != null) {
            mListener.onNextPressed();
        }
    }

    /**
     * Close only toggles the quit panel. The listener hears about it only if the user then picks
     * quit-home.
     */
    @OnClick(R.id.technique_close) void onClosePressed() {
        if (mListener != null) {
            toggleQuitOverlay();
        }
    }

    @OnClick(R.id.technique_quit_home) void closeWorkout() {
        mListener.onClosePressed();
    }

    @OnClick(R.id.technique_quit_return) void resumeWorkout() {
        toggleQuitOverlay();
    }

    public void setup(int currentPage, int totalPages, VideoOverlayListener listener) {
        // For example, page 3 of 5 formats the string resource with 3 and then 5, so its format
        // must take two integers in that order.
        mNumber.setText(String.format(getContext().getString(R.string.technique_video_index), currentPage, totalPages));
        mListener = listener;

        // Only the last page, say 5 of 5, swaps next for finish. Both buttons lead to
        // onNextPressed.
        if (currentPage == totalPages) {
            mFinish.setVisibility(VISIBLE);
            mNext.setVisibility(GONE);
        }
    }

    public void toggleQuitOverlay() {
        // Flips between VISIBLE and GONE, and a panel that is INVISIBLE becomes VISIBLE.
        mQuitOverlay.setVisibility(mQuitOverlay.getVisibility() == VISIBLE ? GONE: VISIBLE);
    }

    public void setIsFirst() {
        // Prev has no bound field, so it is looked up by id. Once it is hidden, its click handler
        // cannot be reached.
        findViewById(R.id.technique_prev).setVisibility(GONE);
    }
}
