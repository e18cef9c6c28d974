/*
 * Drives the two video screens in Robolectric with a paused main looper, so posted work runs only
 * when the test idles it. Each test builds the activity from the screen's own getNewIntent
 * factory, acts through clicks or the back key, and checks the finishing flag or result code.
 */
package com.obtenex.suspension_trainer.bottle;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.video.YouTubeOverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video player and the YouTube overlay. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoTest {

    private static final String URL = "http://127.0.0.1:8089/media/videos/pike.mp4";

    @Test
    public void plainVideoClosesOnExitTap() {
        // With only a video address, one tap on the exit control must finish the activity.
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.getNewIntent(WorkoutApplication.getInstance(), URL)).setup().get();
        activity.findViewById(R.id.exit_video).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void techniqueVideoShowsPageAndQuitOverlayReturnsClose() {
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.getNewIntent(WorkoutApplication.getInstance(), URL, 2, 2)).setup().get();
        // The test fires the view's stored prepared listener itself, with a null player, so the
        // activity's on-prepared code runs before the labels are read.
        shadowOf((VideoView) activity.findViewById(R.id.video_container)).getOnPreparedListener().onPrepared(null);
        // The trailing 2 and 2 given to getNewIntent appear as the label "2 of 2".
        assertEquals("2 of 2", ((TextView) activity.findViewById(R.id.technique_number)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.technique_finish).getVisibility());

        // Back on a technique video raises the quit overlay instead of closing at once.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.technique_quit_overlay).getVisibility());
        activity.findViewById(R.id.technique_quit_home).performClick();
        // The home option must set result code 1002 before finishing.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void youTubeVideoOpensOnStandInAndClosesOnTap() {
        YouTubeOverlayActivity activity = Robolectric.buildActivity(YouTubeOverlayActivity.class,
                YouTubeOverlayActivity.getNewIntent(WorkoutApplication.getInstance(), "dQw4w9WgXcQ")).setup().get();
        // In paused mode the fragment transaction commits only when the main looper idles, so the
        // fragment has no view before this.
        shadowOf(Looper.getMainLooper()).idle();
        TextView player = (TextView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment).getView();
        // The player fragment's view is a TextView whose text must hold the requested id.
        assertTrue(player.getText().toString().contains("dQw4w9WgXcQ"));
        activity.findViewById(R.id.video_container).performClick();
        assertTrue(activity.isFinishing());
    }
}
