package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseGroup {

    @SerializedName("id")
    private int mId;

    @SerializedName("exercise_group_exercises")
    private List<ExerciseGroupExercise> mExerciseGroupExercises;

    public int getId() {
        return mId;
    }

    public List<ExerciseGroupExercise> getExerciseGroupExercises() {
        return mExerciseGroupExercises;
    }
}
