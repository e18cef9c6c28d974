package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Workout {

    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("exercise_groups")
    private List<ExerciseGroup> mExerciseGroups;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<ExerciseGroup> getExerciseGroups() {
        return mExerciseGroups;
    }
}
