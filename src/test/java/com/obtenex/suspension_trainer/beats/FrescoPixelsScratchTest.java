package com.obtenex.suspension_trainer.beats;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.server.ReplacementServer;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import java.io.FileOutputStream;
import java.time.Duration;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class FrescoPixelsScratchTest {
    @Test
    public void pixels() throws Exception {
        ReplacementServer server = new ReplacementServer().start(ReplacementServer.DEFAULT_PORT);
        try {
            DataManager dm = WorkoutApplication.getInstance().getWorkoutAppComponent().getDataManager();
            dm.saveWorkoutAppData(dm.getData(false).blockingFirst());
            dm.saveBeatsCategories(dm.getBeatsCategories().blockingFirst());
            BeatsWorkoutActivity a = Robolectric.buildActivity(BeatsWorkoutActivity.class,
                    BeatsWorkoutActivity.getNewIntent(WorkoutApplication.getInstance(), "hiit")).setup().get();
            a.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30); }
            View root = a.getWindow().getDecorView();
            SimpleDraweeView bg = a.findViewById(R.id.fragment_beat_workouts_background);
            System.out.println("SCRATCH hasImage=" + bg.getHierarchy().hasImage() + " size=" + bg.getWidth() + "x" + bg.getHeight());
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream("/tmp/fresco-scratch/beats.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        } finally { server.stop(); }
    }
}
