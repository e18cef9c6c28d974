/*
 * Plays a video by URL in a VideoView through an HttpProxyCacheServer from the application
 * component. It runs in one of two modes, chosen by whether the intent carries a "page" extra. In
 * technique mode the screen is locked to landscape, and the overlay gets its page and total once
 * the video is prepared. Prev, next and close then finish the activity with result 1000, 1001 or
 * 1002 and an empty Intent. In both modes the end of playback calls onNextPressed. Outside
 * technique mode, back or the optional exit button simply finishes.
 */
package com.obtenex.suspension_trainer.ui.screens.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutAppComponent;
import com.obtenex.suspension_trainer.WorkoutApplication;

public class VideoPlayerActivity extends Activity implements VideoOverlayView.VideoOverlayListener {

    @BindView(R.id.video_overlay) VideoOverlayView mOverlayView;
    @BindView(R.id.video_container) VideoView mVideoView;

    private boolean mTechnique;
    private WorkoutAppComponent mComponent;

    /**
     * Sets no page extra, so the activity starts outside technique mode.
     */
    public static Intent getNewIntent(Context context, String videoUri) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUri);
        return intent;
    }

    /**
     * The page counts from 1. For 1 of 4 the prev control is hidden, and for 4 of 4 finish
     * replaces next. A page of -1 turns technique mode off.
     */
    public static Intent getNewIntent(Context context, String videoUri, int page, int totalPages) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUri);
        intent.putExtra("page", page);
        intent.putExtra("pagesTotal", totalPages);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock the orientation for videos from technique
        mTechnique = (getIntent().getIntExtra("page", -1) != -1);
        // -1 is the default when page is absent, so any other value, 0 included, selects technique
        // mode.
        if (mTechnique) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The content view must be set before ButterKnife.bind, which searches it for the overlay
        // and the video view.
        setContentView(R.layout.video_native_overlay);
        ButterKnife.bind(this);

        // The cast assumes the application is a WorkoutApplication. The component has to be set
        // here because initializeUi calls getProxy next.
        mComponent = ((WorkoutApplication)getApplicationContext()).getWorkoutAppComponent();

        initializeUi();
    }

    private void initializeUi() {
        // A missing URL becomes the empty string, so the proxy never gets null.
        final String videoUrl = (getIntent().getStringExtra("videoUrl") != null)? getIntent().getStringExtra("videoUrl"): "";
        // The proxy URL is parsed in place of the raw one, so playback goes through the cache
        // server.
        Uri videoUri = Uri.parse(getProxy().getProxyUrl(videoUrl));

        if (!mTechnique) {
            // Outside technique mode the video is raised above the overlay. In technique mode the
            // overlay stays on top.
            mVideoView.bringToFront();
        }

        mVideoView.setVideoURI(videoUri);

        // The overlay and playback start only after preparation, so the controls appear once the
        // video can play.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (mTechnique) {
                    // The same page and total extras are passed to the overlay, with this activity
                    // as listener, so overlay taps reach the three methods below.
                    mOverlayView.setup(getIntent().getIntExtra("page", -1), getIntent().getIntExtra("pagesTotal", -1), VideoPlayerActivity.this);
                    mOverlayView.setVisibility(View.VISIBLE);
                }

                mVideoView.requestFocus();
                mVideoView.start();
            }
        });

        // Returning false does not mark the error as handled, which leaves it to VideoView's
        // default handling.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // This method will handle failure to download the video as well as video
                // playback errors
                return false;
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Completion counts as next in both modes, so even a plain video ends with result
                // 1001.
                onNextPressed();
            }
        });

        // The -1 default also meets this test, so prev is hidden for plain videos too. In
        // technique mode page 1 hides it and page 2 keeps it.
        if (getIntent().getIntExtra("page", -1) <= 1) {
            mOverlayView.setIsFirst();
        }
    }

    private HttpProxyCacheServer getProxy() {
        return mComponent.proxy();
    }

    @Override
    public void onPrevPressed() {
        // TechniqueGifFragment.onActivityResult reads 1000, 1001 and 1002 as back, forward and
        // exit. The Intent is non-null so that it is not taken for the null-data case.
        setResult(1000, new Intent());
        finish();
    }

    @Override
    public void onNextPressed() {
        setResult(1001, new Intent());
        finish();
    }

    @Override
    public void onClosePressed() {
        setResult(1002, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // In technique mode back opens or closes the quit panel instead of leaving. Otherwise the
        // activity finishes with no result set, so the caller receives null data.
        if (getIntent().getStringExtra("videoUrl") != null && mTechnique) {
            mOverlayView.toggleQuitOverlay();
        } else {
            finish();
        }
    }

    /**
     * Closes the video when the user clicks the exit button, if the layout has one.
     *
     * For technique we still use the onClosePressed() method.
     */
    @Optional
    @OnClick(R.id.exit_video)
    void exitVideoPortrait() {
        // No result is set, so the caller receives null data.
        finish();
    }
}
