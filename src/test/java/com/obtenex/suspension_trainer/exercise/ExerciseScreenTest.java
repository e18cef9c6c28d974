/*
 * Plays workouts in ExerciseActivity on a virtual clock: the paused looper and paused
 * Choreographer let the test step time in 100 ms slices and read countdown, reps, timer, progress
 * bar and arrows at chosen moments. Each test writes week, workout and orientation to the data
 * manager before the activity is built. Waits are written as sums of phases, 100 ms, then 1600 ms
 * with the transition text, then a 3000 ms countdown, so a test lands just after an exercise
 * starts. Hand-offs to the rest, video and settings screens are checked as started intents and
 * simulated results.
 */
package com.obtenex.suspension_trainer.exercise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.danikula.videocache.HttpProxyCacheServer;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exercise player (ExerciseActivity), on the server replacement's first program. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ExerciseScreenTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Animator frames then follow the looper clock instead of running to their end at once.
        ShadowChoreographer.setPaused(true);
        storeAppData();
    }

    /**
     * Opens on the first exercise, position 0.
     */
    private ExerciseActivity start(int weekIndex, int workoutNum, boolean landscape) {
        return start(weekIndex, workoutNum, landscape, 0);
    }

    /**
     * The settings go in before buildActivity because setup() runs the activity through onCreate
     * to onResume at once; position picks the exercise the player opens on.
     */
    private ExerciseActivity start(int weekIndex, int workoutNum, boolean landscape, int position) {
        mDataManager.setCurrentWeekIndex(weekIndex);
        mDataManager.setCurrentWorkout(workoutNum);
        mDataManager.setSettingsLandscape(landscape);
        return Robolectric.buildActivity(ExerciseActivity.class,
                ExerciseActivity.getNewIntent(WorkoutApplication.getInstance(), position)).setup().get();
    }

    /**
     * Steps in 100 ms slices so each timer tick and animation frame runs at its own moment rather
     * than all at the end; the loop rounds up, so idle(250) runs three slices, 300 ms.
     */
    private static void idle(long millis) {
        for (long done = 0; done < millis; done += 100) {
            idleFor(100);
        }
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The 100 ms idle lets work posted by the click run before the caller reads the screen.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** "Full Body Intro": 12 reps of a row, then a one-minute timer, which ends the workout. */
    @Test
    public void runsRepsThenRestThenTimerToTheEnd() {
        ExerciseActivity activity = start(0, 3, false);
        idle(100);
        assertEquals("Suspended Row", text(activity.getWindow().getDecorView(), R.id.exercise_name));
        assertEquals("Set 1 of 1", text(activity.getWindow().getDecorView(), R.id.exercise_set));
        assertTrue(shown(activity, R.id.exercise_transition_text));
        // 1600 ms later the countdown reads 3 and the done button is still hidden.
        idle(1600);
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.exercise_countdown_timer));
        assertFalse(shown(activity, R.id.exercise_tap_done_button));
        // The 3000 ms countdown is over and the tapped exercise shows its target of 12 reps.
        idle(3000);
        assertFalse(shown(activity, R.id.exercise_countdown_timer));
        assertEquals("12", text(activity.getWindow().getDecorView(), R.id.exercise_tap_number_reps));

        click(activity, R.id.exercise_tap_done_button);
        // Done on a tapped exercise opens the rest screen for a result, passing finished position
        // 0 and next position 1.
        ShadowActivity.IntentForResult rest = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RestActivity.class.getName(), rest.intent.getComponent().getClassName());
        assertEquals(0, rest.intent.getIntExtra("exercisePosition", -1));
        assertEquals(1, rest.intent.getIntExtra("nextExercisePosition", -1));

        // RESULT_OK from the rest screen moves on; the next exercise repeats the 100 + 1600 + 3000
        // ms start before its one-minute timer runs.
        shadowOf(activity).receiveResult(rest.intent, Activity.RESULT_OK, null);
        idle(100 + 1600 + 3000);
        assertEquals("1:00", text(activity.getWindow().getDecorView(), R.id.exercise_time_full));
        // Plank has neither a video nor a YouTube id.
        assertEquals("Plank", text(activity.getWindow().getDecorView(), R.id.exercise_name));
        assertFalse(shown(activity, R.id.video_button));
        idle(31500);
        // 31.5 s into the 60 s timer leaves 28.5 s, shown as 29.
        assertEquals("29", text(activity.getWindow().getDecorView(), R.id.exercise_time_remaining));
        assertEquals("seconds", text(activity.getWindow().getDecorView(), R.id.exercise_seconds));
        assertFalse(activity.isFinishing());
        idle(30000);
        // 30 s more passes the end of the last exercise, which finishes the workout with
        // RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** "Upper Body Intro" starts with 30 seconds, twice. */
    @Test
    public void pauseHoldsTheTimeAndResumeGoesOn() {
        ExerciseActivity activity = start(0, 1, false);
        // Lands 5 s into the first 30 s timer.
        idle(100 + 1600 + 3000 + 5000);
        ProgressBar bar = activity.findViewById(R.id.exercise_timed_progress);
        click(activity, R.id.exercise_pause_button);
        // Progress is read as milliseconds here: the checks below add 4000 to it and subtract it
        // from 30000.
        int held = bar.getProgress();
        String time = text(activity.getWindow().getDecorView(), R.id.exercise_time_remaining);
        idle(10000);
        assertEquals(held, bar.getProgress());
        assertEquals(time, text(activity.getWindow().getDecorView(), R.id.exercise_time_remaining));

        // The second tap resumes; during the 3 s countdown the bar stays within 200 of the held
        // value, and 5 s later it has moved past 4000 more.
        click(activity, R.id.exercise_pause_button);
        idle(3000);
        assertEquals(held, bar.getProgress(), 200);
        idle(5000);
        assertTrue(bar.getProgress() > held + 4000);
        // With about 5000 held and about 5000 gained after the countdown, 30000 - held ms more is
        // enough to end the first set.
        idle(30000 - held);
        // The first of two sets ends in a rest before the same exercise.
        Intent rest = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, rest.getIntExtra("nextExercisePosition", -1));
    }

    /** "Core Intro" ends with 20 repeating seconds, doubled to 40: the switch cue comes once, at 20. */
    @Test
    public void switchCuePlaysOnceAtHalfTheFullLengthAcrossPauses() {
        mDataManager.saveTrainer(mDataManager.getTrainers().blockingFirst().get(0));
        mDataManager.saveTrainerAudio(mDataManager.getTrainerAudio(1).blockingFirst());
        String url = mDataManager.getSavedTrainerAudio().getClipUrl("switch");
        HttpProxyCacheServer proxy = WorkoutApplication.getInstance().getWorkoutAppComponent().proxy();
        // One-element array so the lambda can count how often the switch clip is prepared.
        int[] switches = {0};
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The clip may be requested by its own URL or through the cache proxy, so both forms
            // count.
            if (source.equals(DataSource.toDataSource(url)) || source.equals(DataSource.toDataSource(proxy.getProxyUrl(url)))) {
                switches[0]++;
            }
            // Every clip reports 1000 ms length and no preparation delay.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Opens straight on position 2, the doubled 20 s exercise.
        ExerciseActivity activity = start(0, 2, false, 2);
        idle(100 + 1600 + 3000 + 5000);
        // Each resume counts down 3 seconds first.
        click(activity, R.id.exercise_pause_button);
        click(activity, R.id.exercise_pause_button);
        idle(19000);
        // About 19 seconds are left.
        assertEquals(1, switches[0]);

        // A second pause and resume after the cue must not replay it.
        click(activity, R.id.exercise_pause_button);
        click(activity, R.id.exercise_pause_button);
        idle(14000);
        // About 8 seconds are left.
        assertEquals(1, switches[0]);
    }

    /** "Core Intro" starts with Pike, whose Video button opens its video. */
    @Test
    public void videoButtonOpensTheExercisesVideo() {
        ExerciseActivity activity = start(0, 2, false);
        idle(100);
        assertEquals("Pike", text(activity.getWindow().getDecorView(), R.id.exercise_name));
        // The video button starts the video screen with the exercise's address in the videoUrl
        // extra.
        click(activity, R.id.video_button);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/media/videos/pike.mp4", video.getStringExtra("videoUrl"));
    }

    /** "Legs", week 2: the right arrow leads, paused, to the last exercise, which offers Finish. */
    @Test
    public void arrowsSkipAndTheLastExerciseFinishesTheWorkout() {
        ExerciseActivity activity = start(1, 2, false);
        idle(100);
        // On the first exercise the left arrow is INVISIBLE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.exercise_left_arrow).getVisibility());
        // One right tap reaches the last exercise, whose right arrow is hidden in turn.
        click(activity, R.id.exercise_right_arrow);
        assertEquals("Set 1 of 1", text(activity.getWindow().getDecorView(), R.id.exercise_set));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.exercise_right_arrow).getVisibility());
        // A skip leaves the player paused: 5 s on, no countdown has begun and Finish is not
        // offered.
        idle(5000);
        assertFalse(shown(activity, R.id.exercise_countdown_timer));
        assertFalse(shown(activity, R.id.exercise_tap_finish_button));

        // The pause button resumes; after the 3 s countdown the last exercise shows its finish
        // button.
        click(activity, R.id.exercise_pause_button);
        idle(3000);
        assertTrue(shown(activity, R.id.exercise_tap_finish_button));
        click(activity, R.id.exercise_tap_finish_button);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeOptionsOpenSettingsAndQuit() {
        // Landscape is set through both the qualifier and the stored setting.
        ExerciseActivity activity = start(0, 1, true);
        idle(100);
        assertFalse(shown(activity, R.id.exercise_overlay_options));
        // Tapping the preview animation reveals the options overlay.
        click(activity, R.id.preview_animation);
        assertTrue(shown(activity, R.id.exercise_overlay_options));
        click(activity, R.id.exercise_settings_button);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.exercise_quit_button);
        assertTrue(activity.isFinishing());
        // Quitting ends the activity without RESULT_OK, unlike a finished workout.
        assertFalse(shadowOf(activity).getResultCode() == Activity.RESULT_OK);
    }
}
