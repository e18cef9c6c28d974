/*
 * Drives the main screen through Robolectric as a user would: taps views, lets the paused main
 * looper run, and then checks views, started intents and what the data manager now holds. The
 * looper is paused, so a click only queues its work, and any assertion that depends on that work
 * comes after an idle or waitFor call. Program switching runs the selection screen from the intent
 * it was started with and passes its result back to the main screen through receiveResult. One
 * test stops and restarts the shared server so that applying a program reaches both its failure
 * path and its success path.
 */
package com.obtenex.suspension_trainer.main;

import com.obtenex.suspension_trainer.PaidStore;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.program_selection.ProgramSelectionActivity;
import com.obtenex.suspension_trainer.ui.screens.program_selection.fragment.ProgramSelectionFragment;
import com.obtenex.suspension_trainer.ui.screens.trainer_selection.TrainerSelectionActivity;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its Home tab and program selection. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest extends AppTestSupport {

    /**
     * Runs before each test, so every test below starts from the data that storeAppData puts in
     * place, which gives Home its program, weeks and cards.
     */
    @Before
    public void setUp() {
        storeAppData();
    }

    /**
     * Reads the text color of a tab's custom title view; a tab without a custom view, or a custom
     * view without tab_title, throws NullPointerException here.
     */
    private static int titleColor(TabLayout tabs, int position) {
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_title)).getCurrentTextColor();
    }

    @Test
    public void tabsRestyleAndClosedCrossPromoStaysClosed() {
        // Both values are set before the activity starts, so the promo container is visible after
        // the first layout.
        mDataManager.setCrossPromoEnabled(true);
        mDataManager.setCrossPromoUrl("http://127.0.0.1:8089/promo");
        MainScreenActivity activity = startMainScreen();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The selected tab's title is drawn in action_main and the others in indicator_gray; at
        // launch tab 0 is the selected one.
        int blue = activity.getResources().getColor(R.color.action_main);
        int grey = activity.getResources().getColor(R.color.indicator_gray);
        // A non-subscriber sees four tabs; the subscriber test below sees three.
        assertEquals(4, tabs.getTabCount());
        assertEquals(blue, titleColor(tabs, 0));
        assertEquals(grey, titleColor(tabs, 1));

        View promo = activity.findViewById(R.id.cross_promo_container);
        assertEquals(View.VISIBLE, promo.getVisibility());
        activity.findViewById(R.id.cross_promo_button).performClick();
        // Robolectric records the started intent instead of launching it, so the test can read the
        // ACTION_VIEW action and the promo URL from it.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8089/promo", link.getDataString());
        // Lets the click's queued work finish before the close button is tapped.
        idle();
        activity.findViewById(R.id.close_cross_promo).performClick();
        assertEquals(View.GONE, promo.getVisibility());

        // Selecting tab 1 swaps the two title colors and moves the pager, while the promo stays
        // GONE, so the closed state lasts across tab changes.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(grey, titleColor(tabs, 0));
        assertEquals(blue, titleColor(tabs, 1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.GONE, promo.getVisibility());
        // No page takes back (the Free Trial page is not made yet), so it closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removingAShownPageShowsTheNextInItsPlace() {
        MainScreenActivity activity = startMainScreen();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The cast holds only while the activity installs a SimpleFragmentPagerAdapter; any other
        // adapter throws ClassCastException.
        SimpleFragmentPagerAdapter adapter = (SimpleFragmentPagerAdapter) pager.getAdapter();
        Fragment home = adapter.getItem(0);
        Fragment beats = adapter.getItem(1);
        // Removes the page currently on screen; after idle the old fragment is no longer added and
        // the next page's view sits directly in the pager.
        adapter.removeFragment(0);
        idle();
        assertFalse(home.isAdded());
        assertEquals(pager, beats.getView().getParent());
    }

    @Test
    public void homeShowsProgramWeeksAndCardsOfChosenWeek() {
        MainScreenActivity activity = startMainScreen();
        // With the stored data the program has two weeks and its first week holds three workout
        // cards, with the premium ad shown to a non-subscriber.
        assertEquals("Suspension Basics", ((TextView) activity.findViewById(R.id.fragment_home_week_title)).getText().toString());
        RecyclerView weeks = activity.findViewById(R.id.fragment_home_week_recycler);
        assertEquals(2, weeks.getAdapter().getItemCount());
        ViewPager cards = activity.findViewById(R.id.fragment_home_workout_pager);
        assertEquals(3, cards.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_home_premium_ad).getVisibility());

        // Week indexes are zero-based, so tapping "Week 2" stores index 1, marks that row selected
        // and reloads the cards from that week's workouts.
        findText(weeks, "Week 2").performClick();
        idle();
        assertEquals(1, mDataManager.getCurrentWeekIndex());
        assertTrue(findText(weeks, "Week 2").isSelected());
        assertEquals(mDataManager.getWeeks().get(1).getWorkouts().size(), cards.getAdapter().getCount());

        // No trainer yet: the card leads to trainer selection, which then loads the workout.
        findText(cards, "Start workout 1").performClick();
        // Without a stored trainer the card opens trainer selection with loadingWorkout true, and
        // the card's workout number is already stored on the data manager.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerSelectionActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("loadingWorkout", false));
        assertEquals(1, mDataManager.getCurrentWorkoutNum());
    }

    @Test
    public void switchCardAppliesAnotherProgramAndHomeReloads() throws Exception {
        // Subscribes before the screen starts, so the tab count and Home are built for a
        // subscriber.
        PaidStore.subscribe();
        MainScreenActivity main = startMainScreen();
        // A subscriber has no Free Trial tab.
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        main.findViewById(R.id.fragment_home_switch).performClick();
        // The switch card starts ProgramSelectionActivity for a result; the test builds that
        // activity itself from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ProgramSelectionActivity selection = Robolectric.buildActivity(ProgramSelectionActivity.class, request.intent).setup().get();
        idle();
        View apply = selection.findViewById(R.id.program_selection_apply);

        // Applying fails while the server is away: a toast, and the controls come back.
        pick(selection, "Total Body Strength");
        // The server is stopped only after the pick, so the program list is loaded and only the
        // apply request fails.
        mServer.stop();
        apply.performClick();
        // The failure arrives later than the click, so the test polls for the toast before
        // checking that Apply is back and the spinner is gone.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error loading training program.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(View.GONE, selection.findViewById(R.id.program_selection_loading).getVisibility());

        // With the server back the same pick is still chosen, so a second tap on Apply succeeds
        // and the screen finishes with RESULT_OK.
        startServer();
        apply.performClick();
        waitFor(selection::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(selection).getResultCode());

        // Hands RESULT_OK with no data to the main screen, which reloads Home from the applied
        // program: one week with two workout cards.
        shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        idle();
        assertEquals("Total Body Strength", ((TextView) main.findViewById(R.id.fragment_home_week_title)).getText().toString());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.fragment_home_week_recycler)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.fragment_home_workout_pager)).getAdapter().getCount());
    }

    @Test
    public void programListShowsOnceAfterRecreationAndARecycledRowDropsItsImage() {
        // Sets up and then recreates the activity; the container must hold exactly one child
        // afterwards.
        ActivityController<ProgramSelectionActivity> controller = Robolectric.buildActivity(ProgramSelectionActivity.class).setup();
        controller.recreate();
        idle();
        ProgramSelectionActivity selection = controller.get();
        assertEquals(1, ((ViewGroup) selection.findViewById(R.id.program_selection_frag_container)).getChildCount());

        // Every typed row heads its type; row 1 is then rebound to a type with no image.
        Gson gson = new Gson();
        // Gson fills TrainingProgram from snake_case JSON keys such as training_program_type.
        List<TrainingProgram> programs = new ArrayList<>();
        programs.add(gson.fromJson("{\"id\":1,\"title\":\"A\",\"training_program_type\":\"Strength\"}", TrainingProgram.class));
        programs.add(gson.fromJson("{\"id\":2,\"title\":\"B\",\"training_program_type\":\"Strength\"}", TrainingProgram.class));
        // The test later replaces element 1 of this same list and only notifies the adapter, so
        // the check below depends on the adapter reading from this list.
        findFragment(selection, ProgramSelectionFragment.class).updateTrainingPrograms(programs, new ArrayList<>(), true);
        idle();
        RecyclerView list = selection.findViewById(R.id.program_selection_frag_recycler);
        // Row 1 is a Strength program, so its category image has a drawable.
        ImageView image = list.getChildAt(1).findViewById(R.id.program_container_category_image);
        assertNotNull(image.getDrawable());
        programs.set(1, gson.fromJson("{\"id\":3,\"title\":\"C\",\"training_program_type\":\"Mobility\"}", TrainingProgram.class));
        list.getAdapter().notifyDataSetChanged();
        idle();
        // The same ImageView comes back, so row 1's view was rebound rather than replaced, and its
        // old drawable has to be cleared for the Mobility type.
        assertEquals(image, list.getChildAt(1).findViewById(R.id.program_container_category_image));
        assertEquals("Mobility", text(list.getChildAt(1), R.id.program_container_category));
        assertNull(image.getDrawable());
    }

    /** Taps the program's row in the list; choosing the current program leaves Apply off. */
    private static void pick(ProgramSelectionActivity selection, String program) {
        // findText returns the title TextView; the loop climbs to the view whose parent is the
        // RecyclerView, the row that takes clicks, and throws ClassCastException at the root if no
        // such parent exists.
        View row = findText(selection.findViewById(R.id.program_selection_frag_container), program);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        idle();
        // A different program was picked, so Apply must be clickable and no toast shown yet.
        assertTrue(selection.findViewById(R.id.program_selection_apply).isClickable());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
