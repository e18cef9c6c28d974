/*
 * Covers the Beats path from the main screen's tab to audio playback. AppTestSupport keeps the
 * server running for each test, and setUp stores the post-onboarding data first. openCategory
 * saves the fetched categories, opens one category's workout list and waits until both rows exist.
 * The tests then check the category list, the locked rows a non-subscriber sees, and a
 * subscriber's run. That run goes through BottleActivity, which caches the audio and the image,
 * into BeatsExerciseActivity, where play and pause are checked.
 */
package com.obtenex.suspension_trainer.beats;

import com.obtenex.suspension_trainer.PaidStore;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Beats tab → a category's workouts → loading screen → beats exercise. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BeatsTest extends AppTestSupport {

    @Before
    public void setUp() {
        // Every test starts from the app record and default-program levels that onboarding would
        // leave.
        storeAppData();
    }

    private BeatsWorkoutActivity openCategory(String categoryId) throws InterruptedException {
        // The categories are fetched through the DataManager from the local server and saved
        // before the screen is built.
        mDataManager.saveBeatsCategories(mDataManager.getBeatsCategories().blockingFirst());
        BeatsWorkoutActivity activity = Robolectric.buildActivity(BeatsWorkoutActivity.class,
                BeatsWorkoutActivity.getNewIntent(WorkoutApplication.getInstance(), categoryId)).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_beat_workouts_list);
        // The rows arrive asynchronously. Both categories used here have exactly two workouts, so
        // a count of 2 means the list is filled.
        waitFor(() -> list.getChildCount() == 2);
        return activity;
    }

    @Test
    public void beatsTabListsCategoriesAndTapOpensThatCategory() throws Exception {
        // Built directly rather than through startMainScreen; tab index 1 holds the Beats list.
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The list view only exists once the tab's content is created, so the null check must come
        // before the cast.
        waitFor(() -> main.findViewById(R.id.beats_categories_list) != null
                && ((RecyclerView) main.findViewById(R.id.beats_categories_list)).getChildCount() == 2);
        RecyclerView list = main.findViewById(R.id.beats_categories_list);
        assertEquals("HIIT Beats", text(list.getChildAt(0), R.id.item_beats_category_title));
        assertEquals("Strength Beats", text(list.getChildAt(1), R.id.item_beats_category_title));

        list.getChildAt(1).performClick();
        // Read with no looper idle, so the click handler itself starts the activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BeatsWorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("strength", started.getStringExtra("beats_category_id"));
    }

    @Test
    public void nonSubscriberSeesLockedWorkoutsThatOpenThePaywallAndBackLeaves() throws Exception {
        // PaidStore.subscribe is not called, so rows are built for a non-subscriber.
        BeatsWorkoutActivity activity = openCategory("hiit");
        RecyclerView list = activity.findViewById(R.id.fragment_beat_workouts_list);
        assertEquals("HIIT Beats", ((TextView) activity.findViewById(R.id.fragment_beat_workouts_toolbar_title)).getText().toString());
        // Fresco 1.10's controller names the URI of its request.
        assertTrue(((SimpleDraweeView) activity.findViewById(R.id.fragment_beat_workouts_background)).getController()
                .toString().contains("beats_hiit.png"));
        assertEquals("Quick HIIT", text(list.getChildAt(0), R.id.item_beat_workout_title));
        assertEquals("10 min", text(list.getChildAt(0), R.id.item_beat_workout_duration));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_beat_workout_lock).getVisibility());

        // A locked row opens the paywall instead of the loading screen.
        list.getChildAt(0).performClick();
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Toolbar toolbar = activity.findViewById(R.id.fragment_beat_workouts_toolbar);
        // Child 0 is the title; the back button comes after it.
        toolbar.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subscriberTapLoadsThenPlaysPausesResumesAndBackReturnsToTheList() throws Exception {
        // Must run before openCategory, so the rows are built already unlocked.
        PaidStore.subscribe();
        BeatsWorkoutActivity activity = openCategory("hiit");
        RecyclerView list = activity.findViewById(R.id.fragment_beat_workouts_list);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_beat_workout_lock).getVisibility());
        // Row 1 of "hiit" is the workout "hiit_2", the one whose audio is looked up below.
        list.getChildAt(1).performClick();
        Intent loading = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottleActivity.class.getName(), loading.getComponent().getClassName());

        // The loading intent is used as started, so BottleActivity receives the chosen category
        // and audio ids.
        BottleActivity bottle = Robolectric.buildActivity(BottleActivity.class, loading).setup().get();
        String audioUrl = mDataManager.getAudioWorkout("hiit", "hiit_2").getAudioUrl();
        HttpProxyCacheServer proxy = WorkoutApplication.getInstance().getWorkoutAppComponent().proxy();
        // The audio is cached first, then Fresco prefetches the workout image to disk.
        Intent exerciseIntent = waitForStart(bottle);
        assertEquals(BeatsExerciseActivity.class.getName(), exerciseIntent.getComponent().getClassName());
        assertTrue(Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(mDataManager.getAudioWorkout("hiit", "hiit_2").getImageUrl())));
        // HttpProxyCacheServer hands out a file: URL only once the whole audio file is in its
        // cache.
        assertTrue(proxy.getProxyUrl(audioUrl).startsWith("file:"));

        // A one-element array lets the lambda hand out the MediaPlayer the activity creates.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        // Every data source reports a 10000 ms duration with no preparation delay, so playback can
        // start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        BeatsExerciseActivity exercise = Robolectric.buildActivity(BeatsExerciseActivity.class, exerciseIntent).setup().get();
        assertEquals("Tabata", ((TextView) exercise.findViewById(R.id.beats_exercise_title)).getText().toString());
        waitFor(() -> player[0].isPlaying());
        // 1 s of looper clock lets the progress updates run, so the bar has moved past 0.
        idleFor(1000);
        assertTrue(((ProgressBar) exercise.findViewById(R.id.beats_exercise_progress)).getProgress() > 0);

        View play = exercise.findViewById(R.id.beats_exercise_play);
        // The same control toggles playback: the first click pauses and the second resumes.
        play.performClick();
        assertFalse(player[0].isPlaying());
        play.performClick();
        assertTrue(player[0].isPlaying());

        // Back starts the workout list with FLAG_ACTIVITY_CLEAR_TOP and finishes the exercise
        // screen.
        exercise.onBackPressed();
        Intent back = shadowOf(exercise).getNextStartedActivity();
        assertEquals(BeatsWorkoutActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exercise.isFinishing());
    }
}
