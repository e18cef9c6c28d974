package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Week {

    @SerializedName("id")
    private int mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("workouts")
    private List<Workout> mWorkouts;

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<Workout> getWorkouts() {
        return mWorkouts;
    }
}
