/*
 * Gson model of one group inside a workout, holding its exercises in the order they arrive in
 * "exercise_group_exercises".
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExerciseGroup {

    @SerializedName("exercise_group_exercises")
    private List<ExerciseGroupExercise> mExerciseGroupExercises;

    public List<ExerciseGroupExercise> getExerciseGroupExercises() {
        return mExerciseGroupExercises;
    }
}
