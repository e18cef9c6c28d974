/*
 * Robolectric tests, with the main looper paused, drive the settings through clicks and touches
 * and check both the views and what the data manager stores. setUp stores the app data, saves the
 * first trainer and its audio as the current voice, and subscribes. One test opens the settings
 * panel from the workout screen's toolbar; the other opens SettingsActivity alone. Between steps,
 * idleFor and waitFor advance the paused looper so that posted work and delays run before each
 * assert.
 */
package com.obtenex.suspension_trainer.settings;

import com.obtenex.suspension_trainer.PaidStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.settings.SettingsActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings, as the workout screen's panel and as SettingsActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest extends AppTestSupport {

    /**
     * Loaded once in setUp; the tests index trainers 0 and 1, so the stored data must hold at
     * least two.
     */
    private List<Trainer> mTrainers;

    @Before
    public void setUp() {
        storeAppData();
        // blockingFirst waits for the data manager's first emission, so the list is ready before
        // anything is saved.
        mTrainers = mDataManager.getTrainers().blockingFirst();
        mDataManager.saveTrainer(mTrainers.get(0));
        // Only trainer 0's audio is saved; trainer 1 has none, and the first test relies on that
        // when Start is pressed.
        mDataManager.saveTrainerAudio(mDataManager.getTrainerAudio(mTrainers.get(0).getId()).blockingFirst());
        PaidStore.subscribe();
    }

    @Test
    public void workoutPanelChangesVoiceWithSampleAndLandscapeAndStartWaits() throws Exception {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class,
                WorkoutActivity.getNewIntent(WorkoutApplication.getInstance())).setup().get();
        idleFor(100);
        activity.findViewById(R.id.toolbar_settings).performClick();
        idleFor(100);
        ViewGroup trainers = activity.findViewById(R.id.settings_trainers);
        // The trainer rows fill in after the panel opens, so the test waits for children rather
        // than asserting at once.
        waitFor(() -> trainers.getChildCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.settings_now_playing).getVisibility());
        assertEquals(mTrainers.size(), trainers.getChildCount());
        // Row 0 is selected because setUp saved trainer 0 as the current voice.
        assertTrue(trainers.getChildAt(0).isSelected());

        // The sample plays through the proxy: until it is prepared, Start waits.
        String sampleUrl = mTrainers.get(1).getSampleUrl();
        // ShadowMediaPlayer gives the sample a 1000 ms duration and a 300 ms preparation delay, so
        // its preparation finishes only after the looper has advanced.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sampleUrl), new ShadowMediaPlayer.MediaInfo(1000, 300));
        trainers.getChildAt(1).performClick();
        // The choice is saved at click time, before the sample has finished preparing.
        assertEquals(mTrainers.get(1).getId(), mDataManager.getTrainer().getId());
        assertTrue(trainers.getChildAt(1).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.workout_loading).getVisibility());
        assertFalse(activity.findViewById(R.id.start_workout).isClickable());
        // 400 ms passes the 300 ms preparation delay, so the loading view hides and Start becomes
        // clickable again.
        idleFor(400);
        assertEquals(View.GONE, activity.findViewById(R.id.workout_loading).getVisibility());
        assertTrue(activity.findViewById(R.id.start_workout).isClickable());

        activity.findViewById(R.id.settings_landscape_on).performClick();
        assertTrue(mDataManager.getSettingsLandscape());
        assertTrue(activity.findViewById(R.id.settings_landscape_on).isSelected());

        idleFor(100);
        activity.findViewById(R.id.toolbar_settings).performClick();
        idleFor(100);
        // A second toolbar click removes the panel, so its trainer list is no longer in the
        // hierarchy.
        assertNull(activity.findViewById(R.id.settings_trainers));

        // The new voice's audio is not stored yet, so Start loads it first.
        activity.findViewById(R.id.start_workout).performClick();
        // Trainer 1 has no stored audio, so Start opens BottleActivity to load it instead of
        // starting the workout.
        assertEquals(BottleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsActivityShowsMusicWithoutVoiceAndResumeCloses() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idleFor(100);
        assertEquals(activity.getString(R.string.settings_toolbar_title),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Opened as an activity, the settings hide the voice section and keep only the music part.
        assertEquals(View.GONE, activity.findViewById(R.id.settings_trainer_section).getVisibility());
        TextView platform = activity.findViewById(R.id.now_playing_platform);
        // "on Player" is the text shown before any player has been picked.
        assertEquals("on Player", platform.getText().toString());

        View spotify = activity.findViewById(R.id.player_selection_3);
        long now = SystemClock.uptimeMillis();
        // The player view is driven by a raw DOWN then UP touch rather than performClick, so these
        // asserts depend on it reacting to touches.
        spotify.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spotify.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The third selection view stores 2, so the stored value is one less than the number in
        // the view id.
        assertEquals(2, mDataManager.getSettingsPlayer());
        assertTrue(spotify.isSelected());
        assertEquals("on Spotify", platform.getText().toString());

        activity.findViewById(R.id.settings_resume).performClick();
        // Resume closes the settings by finishing the activity.
        assertTrue(activity.isFinishing());
    }
}
