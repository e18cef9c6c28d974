/*
 * Robolectric tests check the workout preview screen for workouts 1 and 2, both as a subscriber
 * and as a non-subscriber. setUp stores the app data and saves the first trainer without its
 * audio, so Start first goes through the BottleActivity loading screen. start sets the current
 * workout before the activity is built, and row reads the list's attached child views. The
 * subscriber test follows Start from BottleActivity to ExerciseActivity by handing results back
 * through the activity's shadow. The other tests check locked rows, the paywall and the video
 * buttons.
 */
package com.obtenex.suspension_trainer.workout;

import com.obtenex.suspension_trainer.PaidStore;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;
import com.obtenex.suspension_trainer.ui.screens.video.YouTubeOverlayActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.preview_streaming.WorkoutPreviewStreamingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workout preview (WorkoutActivity). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WorkoutScreenTest extends AppTestSupport {

    @Before
    public void setUp() {
        storeAppData();
        // The trainer is saved without its audio; the first test saves the audio only after
        // BottleActivity has been launched.
        mDataManager.saveTrainer(mDataManager.getTrainers().blockingFirst().get(0));
    }

    private WorkoutActivity start(int workoutNum) {
        // The workout number must be set before the activity is built, because the screen loads
        // that workout when it is created.
        mDataManager.setCurrentWorkout(workoutNum);
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class,
                WorkoutActivity.getNewIntent(WorkoutApplication.getInstance())).setup().get();
        idleFor(100);
        return activity;
    }

    /**
     * getChildAt indexes attached views, not adapter positions; the two agree only while the list
     * is unscrolled and the row has been laid out.
     */
    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.workout_preview_list)).getChildAt(position);
    }

    @Test
    public void subscriberSeesExercisesOpensDrawerAndStartsAfterTrainerAudioLoads() {
        PaidStore.subscribe();
        WorkoutActivity activity = start(2);

        assertEquals("Workout 2", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Workout 2 has three exercises, and their directive texts show the three formats: reps
        // and sets, a duration, and a timed exercise that switches sides.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.workout_preview_list)).getAdapter().getItemCount());
        assertEquals("Pike", text(row(activity, 0), R.id.exercise_name));
        assertEquals("6 reps, 3 sets", text(row(activity, 0), R.id.exercise_directive));
        assertEquals("1 minute", text(row(activity, 1), R.id.exercise_directive));
        assertEquals("40 seconds, switch sides after 20 seconds", text(row(activity, 2), R.id.exercise_directive));
        // For a subscriber, the lock over the preview is hidden.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.preview_lock).getVisibility());

        View drawer = row(activity, 2).findViewById(R.id.info_drawer);
        row(activity, 2).findViewById(R.id.info_drawer_tab).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(1, ((ViewPager) row(activity, 2).findViewById(R.id.info_pager)).getAdapter().getCount());
        // The first tab click shows the drawer, and the second hides it; the 1000 ms idles let
        // each animation finish before the visibility check.
        idleFor(1000);
        row(activity, 2).findViewById(R.id.info_drawer_tab).performClick();
        idleFor(1000);
        assertEquals(View.GONE, drawer.getVisibility());

        // No trainer audio yet: the loading screen fetches it, then Start runs again.
        ShadowActivity shadow = shadowOf(activity);
        idleFor(100);
        activity.findViewById(R.id.start_workout).performClick();
        ShadowActivity.IntentForResult bottle = shadow.getNextStartedActivityForResult();
        assertEquals(BottleActivity.class.getName(), bottle.intent.getComponent().getClassName());
        // BottleActivity is started for a result with request code 23550 and fromSettingsChange
        // set, which is how the screen knows to run Start again when it returns.
        assertEquals(23550, bottle.requestCode);
        assertTrue(bottle.intent.getBooleanExtra("fromSettingsChange", false));

        // The audio must be stored before the result is delivered, or the repeated Start would
        // find no audio again.
        mDataManager.saveTrainerAudio(mDataManager.getTrainerAudio(mDataManager.getTrainer().getId()).blockingFirst());
        shadow.receiveResult(bottle.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult exercise = shadow.getNextStartedActivityForResult();
        assertEquals(ExerciseActivity.class.getName(), exercise.intent.getComponent().getClassName());
        // After RESULT_OK from BottleActivity, Start runs again and opens ExerciseActivity; for
        // workout 2 the exerciseId extra is 2.
        assertEquals(2, exercise.intent.getIntExtra("exerciseId", -1));

        shadow.receiveResult(exercise.intent, Activity.RESULT_OK, null);
        // A RESULT_OK from the exercise screen finishes the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nonSubscriberSeesLockedRowsAndGetsThePaywall() {
        WorkoutActivity activity = start(1);
        assertEquals("16 reps slow and controlled, switch sides after 8 reps",
                text(row(activity, 2), R.id.exercise_directive));
        // Without a subscription, each row checked here shows its lock.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.preview_lock).getVisibility());

        row(activity, 0).findViewById(R.id.preview_animation).performClick();
        // Tapping a locked preview opens PaywallActivity and leaves the info drawer closed.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.info_drawer).getVisibility());
        assertEquals(PaywallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        idleFor(100);
        // For a non-subscriber, Start also leads to the paywall.
        activity.findViewById(R.id.start_workout).performClick();
        assertEquals(PaywallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoButtonPlaysTheVideoOrTheYouTubeVideo() {
        PaidStore.subscribe();
        WorkoutActivity activity = start(1);
        // Row 3 hides its video button, while row 0 shows one.
        assertEquals(View.GONE, row(activity, 3).findViewById(R.id.video_button).getVisibility());

        row(activity, 0).findViewById(R.id.video_button).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // The videoUrl extra is the video URL of the first exercise in the current group, taken
        // from the data manager.
        assertEquals(mDataManager.getExerciseGroupExercises().get(0).getExercise().getVideoUrl(),
                video.getStringExtra("videoUrl"));
        idleFor(100);

        ((WorkoutPreviewStreamingFragment) activity.getSupportFragmentManager().getFragments().get(0))
                .onPlayVideo("abc123", "");
        // Calling onPlayVideo on the first fragment with a YouTube id opens YouTubeOverlayActivity
        // with that id as its extra.
        Intent youTube = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouTubeOverlayActivity.class.getName(), youTube.getComponent().getClassName());
        assertEquals("abc123", youTube.getStringExtra(YouTubeOverlayActivity.YOUTUBE_VIDEO_ID));
    }
}
