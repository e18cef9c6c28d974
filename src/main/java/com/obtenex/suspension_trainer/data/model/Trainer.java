package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class Trainer {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("image_url")
    private String mImageUrl;

    /** A short clip of the trainer's voice, played when the voice is chosen in the settings. */
    @SerializedName("sample_url")
    private String mSampleUrl;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getSampleUrl() {
        return mSampleUrl;
    }
}
