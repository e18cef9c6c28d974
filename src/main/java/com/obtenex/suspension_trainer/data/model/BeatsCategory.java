/*
 * Gson model of one beats category: an id, a title and an image URL. The string id is the value
 * that ApiService.getAudioWorkouts takes to list that category's workouts.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class BeatsCategory {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("image_url")
    private String mImageUrl;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
