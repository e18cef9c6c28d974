package com.obtenex.suspension_trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.server.ReplacementServer;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server replacement runs on its port during each test, the app's
 * DataManager is at hand, and the main looper (PAUSED) is run by the helpers below.
 */
public abstract class AppTestSupport {

    protected ReplacementServer mServer;
    protected DataManager mDataManager;

    @Before
    public void startServer() throws Exception {
        mServer = new ReplacementServer().start(ReplacementServer.DEFAULT_PORT);
        mDataManager = WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** App record and the default program's levels, as onboarding leaves them. */
    protected void storeAppData() {
        mDataManager.saveWorkoutAppData(mDataManager.getData(false).blockingFirst());
        mDataManager.saveLevels(1, mDataManager.getLevelsCollection("training_programs", 1).blockingFirst());
    }

    /** The main screen, started and settled. */
    protected static MainScreenActivity startMainScreen() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper in real time for 1.5 s of its clock while io threads work. */
    protected static void idleWhileIoThreadsWork() {
        for (int i = 0; i < 30; i++) {
            idleFor(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper in real time (io threads keep working) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idleFor(50);
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper in real time until the activity starts another one. */
    protected static Intent waitForStart(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the TextView with this id under the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown TextView with this text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity's fragment of this type, or null. */
    protected static <T extends Fragment> T findFragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }
}
