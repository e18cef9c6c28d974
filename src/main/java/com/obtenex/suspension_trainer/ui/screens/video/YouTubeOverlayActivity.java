/*
 * Plays one YouTube video in a full-window player that closes when the surrounding container is
 * tapped. getNewIntent stores the video id in the launch intent, onCreate reads it back and starts
 * the player fragment with this activity as the listener, and onInitializationSuccess keeps the
 * player and loads that id. Orientation follows the device sensor; when a configuration change
 * reaches onConfigurationChanged, landscape switches the stored player to fullscreen and portrait
 * switches it back.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.obtenex.suspension_trainer.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class YouTubeOverlayActivity extends FragmentActivity implements
    YouTubePlayer.OnInitializedListener {

  private static final int RECOVERY_DIALOG_REQUEST = 1;

  /**
   * Extra key shared by getNewIntent and onCreate; the field is public, static and not final, so
   * reassigning it changes the key on both sides.
   */
  public static String YOUTUBE_VIDEO_ID = "videoId";

  private String mVideoId;
  private YouTubePlayer mPlayer = null;

  public static Intent getNewIntent(Context context, String videoId) {
    Intent intent = new Intent(context, YouTubeOverlayActivity.class);
    intent.putExtra(YOUTUBE_VIDEO_ID, videoId);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // let the device sensor decide the activity orientation.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

    // Null when the intent lacks the extra, in which case onInitializationSuccess sets up the
    // player but loads nothing.
    mVideoId = getIntent().getStringExtra(YOUTUBE_VIDEO_ID);
    setContentView(R.layout.video_youtube_overlay);

    YouTubePlayerSupportFragment youTubePlayerFragment =
        (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    // Passing this activity as the listener routes the outcome to onInitializationSuccess or
    // onInitializationFailure.
    youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", this);
    findViewById(R.id.video_container).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
      boolean wasRestored) {
    mPlayer = player; // hold on the player instance to toggle fullscreen later.
    // A restored player keeps its restored style and video, so neither is reset here.
    if (!wasRestored) {
      player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
      if (mVideoId != null) {
        player.loadVideo(mVideoId);
      }
      findViewById(R.id.youtube_fragment).invalidate();
    }
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider,
      YouTubeInitializationResult result) {
    // Recoverable errors show the library's own dialog under RECOVERY_DIALOG_REQUEST; any other
    // error shows a long toast with the result's text formatted into the error_player string.
    if (result.isUserRecoverableError()) {
      result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
    } else {
      Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()),
          Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Orientations other than portrait and landscape leave the fullscreen state as it is.
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        setFullScreenView(false);
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        setFullScreenView(true);
        break;
    }
  }

  private void setFullScreenView(boolean isFullScreen) {
    // The player is null until initialization succeeds, so an orientation change before then does
    // nothing.
    if (mPlayer != null) {
      mPlayer.setFullscreen(isFullScreen);
    }
  }
}
