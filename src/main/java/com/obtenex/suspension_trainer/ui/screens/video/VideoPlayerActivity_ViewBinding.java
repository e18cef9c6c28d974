package com.obtenex.suspension_trainer.ui.screens.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenex.suspension_trainer.R;

/**
 * Holds the activity's video views and the optional exit click handler until unbind() releases
 * them.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  private View exitVideoView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoView'", VideoView.class);
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.video_overlay, "field 'mOverlayView'", VideoOverlayView.class);
    // Looked up without the required check, so a layout lacking exit_video binds fine and simply
    // gets no exit handler.
    view = source.findViewById(R.id.exit_video);
    if (view != null) {
      exitVideoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.exitVideoPortrait();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mOverlayView = null;

    // Null when the layout had no exit_video, so there is no listener to clear.
    if (exitVideoView != null) {
      exitVideoView.setOnClickListener(null);
      exitVideoView = null;
    }
  }
}
