/*
 * Gson model of one workout, made of the exercise groups listed under "exercise_groups", kept in
 * order.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Workout {

    @SerializedName("exercise_groups")
    private List<ExerciseGroup> mExerciseGroups;

    public List<ExerciseGroup> getExerciseGroups() {
        return mExerciseGroups;
    }
}
