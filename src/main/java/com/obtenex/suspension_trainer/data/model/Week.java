/*
 * Gson model of one week of a level, holding that week's workouts in order.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Week {

    @SerializedName("workouts")
    private List<Workout> mWorkouts;

    public List<Workout> getWorkouts() {
        return mWorkouts;
    }
}
