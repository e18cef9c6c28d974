package com.obtenex.suspension_trainer;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * Robolectric uses this in place of WorkoutApplication: on the host there is no native library
 * folder, so SoLoader runs in test mode before Fresco starts, and Fresco then starts again with
 * heap byte buffers (see HeapPoolFactory). Each test also starts with ButterKnife's click
 * debouncing open, as a fresh app process would.
 */
public class TestWorkoutApplication extends WorkoutApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setPoolFactory(new HeapPoolFactory()).build());
    }
}
