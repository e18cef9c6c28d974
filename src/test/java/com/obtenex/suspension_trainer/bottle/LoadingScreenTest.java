/*
 * Drives BottleActivity through each of its getNewIntent forms. The three-boolean form here opens
 * a workout or a technique, the single boolean downloads, and the category and audio ids lead to a
 * beats exercise. failAndRetry stops the server so a load fails into ErrorActivity, then restarts
 * it through startServer before the retried load is built. A TestScheduler holds the io work back
 * to check that a load left with back opens nothing. The looper clock times the chat message the
 * screen shows.
 */
package com.obtenex.suspension_trainer.bottle;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.github.jorgecastillo.FillableLoader;
import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.ui.components.ChatMessageView;
import com.obtenex.suspension_trainer.ui.screens.beats.exercise.BeatsExerciseActivity;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.error.ErrorActivity;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueActivity;
import com.obtenex.suspension_trainer.ui.screens.workout.WorkoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loading screen and the error screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoadingScreenTest extends AppTestSupport {

    @Before
    public void setUp() {
        storeAppData();
    }

    @Test
    public void workoutLoadShowsBottleAndChatThenOpensWorkout() throws Exception {
        // With a trainer saved, the workout load also fetches and stores that trainer's audio.
        mDataManager.saveTrainer(mDataManager.getTrainers().blockingFirst().get(0));
        BottleActivity activity = Robolectric.buildActivity(BottleActivity.class,
                BottleActivity.getNewIntent(WorkoutApplication.getInstance(), false, true, false)).setup().get();
        ChatMessageView chat = activity.findViewById(R.id.bottle_chat);
        // The first child of the parent view is the animated FillableLoader; the chat stays hidden
        // until 750 ms of looper clock have passed.
        assertTrue(((ViewGroup) activity.findViewById(R.id.bottle_parent_view)).getChildAt(0) instanceof FillableLoader);
        assertEquals(View.GONE, chat.getVisibility());

        idleFor(750);
        assertEquals(View.VISIBLE, chat.getVisibility());
        // The first message comes from the bottle_texts array.
        assertEquals(activity.getResources().getStringArray(R.array.bottle_texts)[0], chat.getText().toString());

        Intent started = waitForStart(activity);
        assertEquals(WorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(mDataManager.isTrainerAudioPersisted());
        // The manifest keeps the loading screen out of history.
        assertTrue((activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
    }

    /** The load fails with the server stopped; the error screen's retry starts it again with the server back. */
    private BottleActivity failAndRetry(Intent load) throws Exception {
        // With the server down, the load's requests fail and it starts the error screen instead.
        mServer.stop();
        Intent error = waitForStart(Robolectric.buildActivity(BottleActivity.class, load).setup().get());
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());

        ErrorActivity errorActivity = Robolectric.buildActivity(ErrorActivity.class, error).setup().get();
        errorActivity.findViewById(R.id.retry_button).performClick();
        // ButterKnife's click debouncing turns clicks back on through the looper.
        idle();
        assertTrue(errorActivity.isFinishing());
        // Restarts the server on the same port and fetches the DataManager again, before the
        // retried load's requests go out.
        startServer();
        // The error screen's retry starts a new BottleActivity; it is built from that intent, and
        // the test expects it to behave as the first load would.
        return Robolectric.buildActivity(BottleActivity.class, shadowOf(errorActivity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void failedLoadRetriedGoesOnAsThatLoadWould() throws Exception {
        mDataManager.saveTrainer(mDataManager.getTrainers().blockingFirst().get(0));
        // The single-boolean download load ends by finishing itself, with the trainer audio
        // stored.
        BottleActivity download = failAndRetry(BottleActivity.getNewIntent(WorkoutApplication.getInstance(), true));
        waitFor(download::isFinishing);
        assertTrue(mDataManager.isTrainerAudioPersisted());

        // The category and audio ids reach BeatsExerciseActivity unchanged in its extras.
        Intent beats = waitForStart(failAndRetry(BottleActivity.getNewIntent(WorkoutApplication.getInstance(), "hiit", "hiit_2")));
        assertEquals(BeatsExerciseActivity.class.getName(), beats.getComponent().getClassName());
        assertEquals("hiit", beats.getStringExtra("beats_category_id"));
        assertEquals("hiit_2", beats.getStringExtra("beats_audio_id"));

        BottleActivity workout = failAndRetry(BottleActivity.getNewIntent(WorkoutApplication.getInstance(), false, true, false));
        assertEquals(WorkoutActivity.class.getName(), waitForStart(workout).getComponent().getClassName());
    }

    /** Back before the trainer audio arrives: the fetch that then ends opens nothing. */
    @Test
    public void loadLeftByBackOpensNothing() {
        mDataManager.saveTrainer(mDataManager.getTrainers().blockingFirst().get(0));
        // Until triggerActions runs, no io work goes ahead, so the fetch can only end after back
        // and destroy.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ActivityController<BottleActivity> load = Robolectric.buildActivity(BottleActivity.class,
                    BottleActivity.getNewIntent(WorkoutApplication.getInstance(), false, true, false)).setup();
            load.get().onBackPressed();
            load.pause().stop().destroy();
            // Runs the queued io work at the scheduler's unadvanced clock, after the activity is
            // destroyed.
            io.triggerActions();
            // 6 s of looper clock lets any delayed main-thread step run before checking that
            // nothing was started.
            idleFor(6000);
            assertNull(shadowOf(load.get()).getNextStartedActivity());
        } finally {
            // Restores the default schedulers even if an assertion fails, so later tests use real
            // io threads.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void techniqueLoadWithoutTrainerOpensTechnique() throws Exception {
        // No trainer is saved; the technique form (false, false, true) still reaches
        // TechniqueActivity.
        BottleActivity activity = Robolectric.buildActivity(BottleActivity.class,
                BottleActivity.getNewIntent(WorkoutApplication.getInstance(), false, false, true)).setup().get();
        Intent started = waitForStart(activity);
        assertEquals(TechniqueActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isTechnique", false));
        // The chat then shows bottle_techniques, not a line from bottle_texts.
        idleFor(750);
        assertEquals(activity.getString(R.string.bottle_techniques), ((ChatMessageView) activity.findViewById(R.id.bottle_chat)).getText().toString());
    }
}
