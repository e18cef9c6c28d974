package com.obtenex.suspension_trainer;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses this in place of WorkoutApplication: on the host there is no native library
 * folder, so SoLoader runs in test mode before Fresco starts.
 */
public class TestWorkoutApplication extends WorkoutApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
