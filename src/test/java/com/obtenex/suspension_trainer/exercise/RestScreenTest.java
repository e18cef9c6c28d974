/*
 * Runs the rest screen on the virtual clock: the 20 s countdown begins once the trainer's cue is
 * prepared, or at once without trainer audio, and pause, resume and skip act on it. The media info
 * provider gives every clip the same preparation time, which sets when the countdown can begin.
 */
package com.obtenex.suspension_trainer.exercise;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.screens.exercise.rest.RestActivity;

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

/** The rest screen between the first two exercises of "Upper Body Intro" (20 seconds). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RestScreenTest extends AppTestSupport {

    @Before
    public void setUp() {
        storeAppData();
    }

    /**
     * Rest between exercise positions 0 and 1.
     */
    private RestActivity start() {
        return Robolectric.buildActivity(RestActivity.class,
                RestActivity.getNewIntent(WorkoutApplication.getInstance(), 0, 1)).setup().get();
    }

    /** With the trainer's audio, whose "next" cue takes 2 seconds to load. */
    private RestActivity startWithCue() {
        mDataManager.saveTrainer(mDataManager.getTrainers().blockingFirst().get(0));
        mDataManager.saveTrainerAudio(mDataManager.getTrainerAudio(1).blockingFirst());
        // Every clip lasts 1000 ms and takes 2000 ms to prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 2000));
        return start();
    }

    @Test
    public void countsDownOnceTheCueIsSetPausesAndSkips() {
        RestActivity activity = startWithCue();
        // At 1.5 s the cue is not prepared, so the timer still reads its full 20 s.
        idleFor(1500);
        assertEquals("00:20", text(activity.getWindow().getDecorView(), R.id.rest_timer));
        idleFor(6000);
        // The countdown began at about 2 s, so 5.5 s after that it reads 15.
        assertEquals("00:15", text(activity.getWindow().getDecorView(), R.id.rest_timer));

        activity.findViewById(R.id.rest_pause_button).performClick();
        idleFor(5000);
        // Paused for 5 s, the display holds.
        assertEquals("00:15", text(activity.getWindow().getDecorView(), R.id.rest_timer));
        activity.findViewById(R.id.rest_pause_button).performClick();
        idleFor(5500);
        assertEquals("00:10", text(activity.getWindow().getDecorView(), R.id.rest_timer));
        assertFalse(activity.isFinishing());

        // Tapping the up-next animation skips the rest of the wait.
        activity.findViewById(R.id.rest_up_next_animation).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausedBeforeTheCueIsSetTheRestWaitsForResume() {
        RestActivity activity = startWithCue();
        activity.findViewById(R.id.rest_pause_button).performClick();
        idleFor(6000);
        // The cue became ready during the pause, yet the timer did not start; it starts only on
        // resume.
        assertEquals("00:20", text(activity.getWindow().getDecorView(), R.id.rest_timer));
        activity.findViewById(R.id.rest_pause_button).performClick();
        idleFor(5500);
        assertEquals("00:15", text(activity.getWindow().getDecorView(), R.id.rest_timer));
    }

    @Test
    public void withoutTrainerAudioTheRestStartsAtOnceAndEnds() {
        RestActivity activity = start();
        idleFor(5500);
        assertEquals("00:15", text(activity.getWindow().getDecorView(), R.id.rest_timer));
        // 20.5 s in all with no cue delay passes the 20 s rest, so the screen finishes by itself.
        idleFor(15000);
        assertTrue(activity.isFinishing());
    }
}
