package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One exercise as a workout uses it: timed (TIMER) or counted in reps (TAP), with sets, and
 * "repeats" for exercises done once per side.
 */
public class ExerciseGroupExercise {

    public enum TransitionType {
        @SerializedName("timer") TIMER,
        @SerializedName("tap") TAP
    }

    @SerializedName("exercise")
    private Exercise mExercise;

    @SerializedName("transition_type")
    private TransitionType mTransitionType;

    @SerializedName("timer_minutes")
    private int mTimerMinutes;

    @SerializedName("timer_seconds")
    private int mTimerSeconds;

    @SerializedName("num_reps")
    private int mNumReps;

    @SerializedName("num_sets")
    private int mNumSets;

    @SerializedName("repeats")
    private boolean mRepeats;

    @SerializedName("directive_text")
    private String mDirectiveText;

    /** Rest after each set, in seconds (exercise player). */
    @SerializedName("rest_seconds")
    private int mRestSeconds;

    public int getRestSeconds() {
        return mRestSeconds;
    }

    public Exercise getExercise() {
        return mExercise;
    }

    public TransitionType getTransitionType() {
        return mTransitionType;
    }

    public int getTimerMinutes() {
        return mTimerMinutes;
    }

    public int getTimerSeconds() {
        return mTimerSeconds;
    }

    public int getNumReps() {
        return mNumReps;
    }

    public int getNumSets() {
        return mNumSets;
    }

    public boolean isRepeats() {
        return mRepeats;
    }

    public String getDirectiveText() {
        return mDirectiveText;
    }
}
