/*
 * Covers the technique walk-through. The first test checks that the Home card's technique control,
 * for a subscriber, starts BottleActivity with isTechnique set. The second drives
 * TechniqueActivity directly. It starts on the rotation page, and a landscape configuration change
 * moves to the first exercise. Each page starts VideoPlayerActivity after 5 s of looper clock, and
 * a returned result code moves through the pages. Pages are found as the fragment in
 * activity_base_content.
 */
package com.obtenex.suspension_trainer.bottle;

import com.obtenex.suspension_trainer.PaidStore;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.technique.TechniqueActivity;
import com.obtenex.suspension_trainer.ui.screens.technique.fragment.PhoneRotationFragment;
import com.obtenex.suspension_trainer.ui.screens.video.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The technique walk-through, entered from a Home workout card. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TechniqueTest extends AppTestSupport {

    @Before
    public void setUp() {
        storeAppData();
    }

    @Test
    public void cardTechniqueControlOpensLoadingScreenForSubscriber() throws Exception {
        // Subscribes before the main screen is built, so its card offers the technique control to
        // a subscriber.
        PaidStore.subscribe();
        MainScreenActivity main = startMainScreen();
        // Clears the activities started while the main screen settled, so the next one read comes
        // from the click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.workout_card_technique).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BottleActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isTechnique", false));
    }

    @Test
    public void rotationThenGifThenVideoPagesAndClose() throws Exception {
        mDataManager.setCurrentWorkout(2); // Core Intro: two complex exercises, Pike then Lunge
        ActivityController<TechniqueActivity> controller = Robolectric.buildActivity(TechniqueActivity.class).setup();
        TechniqueActivity activity = controller.get();
        // Runs pending fragment transactions, so the first page exists before it is checked.
        idle();
        assertTrue(currentFragment(activity) instanceof PhoneRotationFragment);

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotating to landscape replaces the rotation page with the first exercise, Pike.
        controller.configurationChange(landscape);
        idle();
        assertEquals("Pike", text(currentFragment(activity).getView(), R.id.technique_title));

        // After 5000 ms of looper clock the page starts the video player for page 1 of 2; the
        // count matches the two exercises.
        idleFor(5000);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("page", -1));
        assertEquals(2, video.getIntExtra("pagesTotal", -1));

        // After result code 1001 the next exercise, Suspended Lunge, is shown.
        shadowOf(activity).receiveResult(video, 1001, new Intent());
        idle();
        assertEquals("Suspended Lunge", text(currentFragment(activity).getView(), R.id.technique_title));

        idleFor(5000);
        // After result code 1000 the walk-through goes back to Pike.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1000, new Intent());
        idle();
        assertEquals("Pike", text(currentFragment(activity).getView(), R.id.technique_title));

        idleFor(5000);
        // After result code 1002 the activity is already finishing, with no idle needed.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1002, new Intent());
        assertTrue(activity.isFinishing());
    }

    private static Fragment currentFragment(TechniqueActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_base_content);
    }
}
