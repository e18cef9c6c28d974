/*
 * Gson model of one exercise: its name, a list of info URLs, a video URL, a YouTube id and a
 * complex flag.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Exercise {

    @SerializedName("name")
    private String mName;

    /**
     * Null when "exercise_infos" is absent, so a caller that reads the first info's URL needs a
     * non-empty list.
     */
    @SerializedName("exercise_infos")
    private List<ExerciseInfo> mExerciseInfos;

    @SerializedName("video_url")
    private String mVideoUrl;

    @SerializedName("youtube_id")
    private String mYouTubeId;

    /**
     * Reads as false when the key is absent.
     */
    @SerializedName("is_complex")
    private boolean mIsComplex;

    public String getName() {
        return mName;
    }

    /** The first info's URL is the exercise's animated GIF. */
    public List<ExerciseInfo> getExerciseInfos() {
        return mExerciseInfos;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getYouTubeId() {
        return mYouTubeId;
    }

    public boolean isComplex() {
        return mIsComplex;
    }

    /**
     * Each info wraps a single URL read from "url".
     */
    public static class ExerciseInfo {

        @SerializedName("url")
        private String mUrl;

        public String getUrl() {
            return mUrl;
        }
    }
}
