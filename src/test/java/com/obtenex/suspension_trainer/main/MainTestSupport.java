package com.obtenex.suspension_trainer.main;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.DataManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the main-screen tests: the stored app data of a new user, waiting, finding views. */
final class MainTestSupport {

    private MainTestSupport() {
    }

    /** App record and the default program's levels, as onboarding leaves them. */
    static DataManager storeAppData() {
        DataManager dataManager = WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager();
        dataManager.saveWorkoutAppData(dataManager.getData(false).blockingFirst());
        dataManager.saveLevels(1, dataManager.getLevelsCollection("training_programs", 1).blockingFirst());
        return dataManager;
    }

    /** Runs the main looper in real time (io threads keep working) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView with this text, or null. */
    static TextView findText(View view, String text) {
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
}
