package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The levels of one training program. Each level holds weeks, each week workouts.
 */
public class LevelsCollection {

    @SerializedName("levels")
    private List<Level> mLevels;

    public List<Level> getLevels() {
        return mLevels;
    }

    public static class Level {

        @SerializedName("weeks")
        private List<Week> mWeeks;

        public List<Week> getWeeks() {
            return mWeeks;
        }
    }
}
