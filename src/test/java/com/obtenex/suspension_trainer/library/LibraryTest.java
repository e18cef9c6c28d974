/*
 * Walks the Techniques tab as a user would: MainScreenActivity is built, its pager moved to the
 * third page, and the test waits for IO threads before reading the LibraryFragment's view. In this
 * setup each player view's first child is a TextView holding its source and state, so tests read
 * what plays as text. Filtering goes through a real FilterActivity built from the intent the tab
 * started, with its result fed back to the main screen, and mController lets a test pause and
 * resume the main screen.
 */
package com.obtenex.suspension_trainer.library;

import com.obtenex.suspension_trainer.PaidStore;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.obtenex.suspension_trainer.AppTestSupport;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.ui.screens.library.filter.FilterActivity;
import com.obtenex.suspension_trainer.ui.screens.library.fragment.LibraryFragment;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.paywall.PaywallActivity;
import com.obtenex.suspension_trainer.ui.screens.video.ExoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Techniques tab, its filter screen and the full-screen player, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LibraryTest extends AppTestSupport {

    /**
     * Kept so a test can pause and resume the main screen once the tab is open.
     */
    private ActivityController<MainScreenActivity> mController;
    private MainScreenActivity mMain;

    @Before
    public void setUp() {
        storeAppData();
    }

    /** Opens the Techniques tab and waits for its list. */
    private View openLibrary() {
        mController = Robolectric.buildActivity(MainScreenActivity.class).setup();
        mMain = mController.get();
        ((android.support.v4.view.ViewPager) mMain.findViewById(R.id.pager)).setCurrentItem(2);
        idleWhileIoThreadsWork();
        return findFragment(mMain, LibraryFragment.class).getView();
    }

    /**
     * Reads the labels of the rows laid out as children, not every adapter item; each row is a
     * TextView.
     */
    private static List<String> names(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /**
     * Resource id the shadow recorded when the drawable was created, so icons compare by resource.
     */
    private static int imageRes(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapPlaysFirstClipMutedAndLockedPlayerOpensPaywall() {
        View root = openLibrary();
        assertEquals(6, ((RecyclerView) root.findViewById(R.id.library_exercise_list)).getAdapter().getItemCount());
        // Without a subscription the lock over the player is shown.
        assertEquals(View.VISIBLE, root.findViewById(R.id.library_player_lock).getVisibility());

        ((RecyclerView) root.findViewById(R.id.library_exercise_list)).getChildAt(0).performClick();
        idleWhileIoThreadsWork();
        View player = root.findViewById(R.id.library_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The first row's clip is row.mp4, and its state reads Playing.
        assertTrue(((TextView) ((android.view.ViewGroup) player).getChildAt(0)).getText().toString().contains("row.mp4\nPlaying"));
        // The clip starts muted; one tap on the sound icon turns sound on.
        assertEquals(R.drawable.sound_off, imageRes(root, R.id.library_player_sound));
        root.findViewById(R.id.library_player_sound).performClick();
        assertEquals(R.drawable.sound_on, imageRes(root, R.id.library_player_sound));

        // Without a subscription, tapping the player opens the paywall.
        root.findViewById(R.id.library_player_group).performClick();
        assertEquals(PaywallActivity.class.getName(),
                shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void muteBeforeAnyClipLeavesTheFirstClipAtFullVolume() throws Exception {
        View root = openLibrary();
        // The sound tap comes before any clip is loaded; the checks show it leaves the first clip
        // at full volume.
        root.findViewById(R.id.library_player_sound).performClick();
        ((RecyclerView) root.findViewById(R.id.library_exercise_list)).getChildAt(0).performClick();
        assertEquals(R.drawable.sound_on, imageRes(root, R.id.library_player_sound));
        // Reads the private mExoPlayer by reflection to check the actual volume, 1f being full.
        Field player = LibraryFragment.class.getDeclaredField("mExoPlayer");
        player.setAccessible(true);
        assertEquals(1f, ((SimpleExoPlayer) player.get(findFragment(mMain, LibraryFragment.class))).getVolume(), 0f);
    }

    @Test
    public void subscriberExpandPlaysSameClipFullScreen() {
        PaidStore.subscribe();
        View root = openLibrary();
        ((RecyclerView) root.findViewById(R.id.library_exercise_list)).getChildAt(2).performClick();
        root.findViewById(R.id.library_player_expand).performClick();

        Intent intent = shadowOf(mMain).getNextStartedActivity();
        // The full-screen player is built from the intent the tab started, so it must play the
        // same third clip, lunge.mp4.
        Activity player = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
        idleWhileIoThreadsWork();
        TextView state = (TextView) ((android.view.ViewGroup) player.findViewById(R.id.exo_player_view)).getChildAt(0);
        assertEquals("http://127.0.0.1:8089/media/videos/lunge.mp4\nPlaying", state.getText().toString());
    }

    @Test
    public void filterChoiceReloadsListAndNoMatchShowsEmptyText() {
        View root = openLibrary();
        // The filter screen lists four filters; choosing Core leaves Plank and Pike.
        assertEquals(List.of("Upper Body", "Lower Body", "Core", "Stretching"), chooseFilter(root, "Core"));
        assertEquals(List.of("Plank", "Pike"), names(root, R.id.library_exercise_list));

        // Clicking Core again unchecks it; Stretching alone matches no exercise, so the empty text
        // replaces the list.
        chooseFilter(root, "Core");
        chooseFilter(root, "Stretching");
        assertEquals(View.VISIBLE, root.findViewById(R.id.library_empty_text).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.library_exercise_list).getVisibility());
    }

    /** Filter button, tap the named filter, back; returns the filters the screen listed. */
    private List<String> chooseFilter(View root, String name) {
        root.findViewById(R.id.library_filter).performClick();
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        RecyclerView list = filter.findViewById(R.id.filter_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            shown.add(box.getText().toString());
            // Each row is a CheckBox; only the one with the matching label is clicked, which
            // toggles it.
            if (box.getText().toString().equals(name)) box.performClick();
        }
        // Back on the filter screen returns RESULT_OK as it finishes.
        filter.onBackPressed();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Hands that result to the main screen with the original request intent, then waits for
        // the reload.
        shadowOf(mMain).receiveResult(intent, Activity.RESULT_OK, null);
        idleWhileIoThreadsWork();
        return shown;
    }

    @Test
    public void programSwitchReloadsTheNewProgramsExercisesUnfiltered() {
        View root = openLibrary();
        chooseFilter(root, "Upper Body");
        // As ProgramSelectionPresenter.loadProgram records a new program, then back to the tab.
        mDataManager.setCurrentTrainingProgramId(3);
        mDataManager.setShouldUpdateLibrary(true);
        // Pausing and resuming the main screen makes the tab act on the update flag and reload.
        mController.pause().resume();
        idleWhileIoThreadsWork();
        // Program 3's exercises come back without the Upper Body filter.
        assertEquals(List.of("Plank", "Pike"), names(root, R.id.library_exercise_list));
    }
}
