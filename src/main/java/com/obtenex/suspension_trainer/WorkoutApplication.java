package com.obtenex.suspension_trainer;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: builds the app component and sets up Fresco for the screens' images.
 */
public class WorkoutApplication extends Application {

    private static WorkoutApplication sInstance;

    private WorkoutAppComponent mWorkoutAppComponent;

    public static WorkoutApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Fresco.initialize(this);
        mWorkoutAppComponent = DaggerWorkoutAppComponent.builder()
                .workoutAppModule(new WorkoutAppModule(this))
                .build();
    }

    public WorkoutAppComponent getWorkoutAppComponent() {
        return mWorkoutAppComponent;
    }

    /**
     * The program's trainer sets the theme of what is inflated from the application context.
     */
    public void setFemale(boolean female) {
        setTheme(female ? R.style.AppTheme_Female : R.style.AppTheme_Male);
    }
}
