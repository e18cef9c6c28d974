/*
 * Runs the app on the host and reports what its first screen shows. The replacement server starts
 * first and is stopped in the finally block whether or not the launch succeeds. The launcher
 * activity is looked up through the package manager rather than named, and is then built with an
 * explicit intent. The paused main looper is advanced in steps with real sleeps in between, so
 * background work can post its results. After that, the decor view's visible texts are printed
 * depth-first and the same view is drawn into a PNG.
 */
package com.obtenex.suspension_trainer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric plays the phone. It starts the server replacement
 * on 127.0.0.1, launches the manifest's launcher activity, lets the first screen settle, prints
 * its visible texts and writes target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity exists, so the first screen's requests find the server
        // listening on DEFAULT_PORT.
        ReplacementServer server = new ReplacementServer().start(ReplacementServer.DEFAULT_PORT);
        try {
            // setPackage limits the match to the app's own activities; get(0) takes the first
            // match and throws if the manifest declares no launcher.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0).get(0);
            // asSubclass throws ClassCastException if the resolved name is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // The intent is made explicit with the resolved component, so the activity receives
            // the launcher intent itself.
            launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            // 100 rounds of 100 ms give 10 s of looper clock; the 30 ms sleeps, about 3 s of real
            // time, let io threads finish before the next round.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(root);
            // Uses the laid-out size of the decor view; Bitmap.createBitmap throws if either side
            // is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path resolves against the working directory, and the target folder has to
            // exist already. PNG is lossless, so the quality value 100 has no effect.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * The walk is depth-first in child order. A view that is not VISIBLE cuts off its whole
     * subtree, and TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
