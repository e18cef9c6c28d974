package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A trainer's voice cues, each named (e.g. "start", "rest", "switch", "three", "two", "one",
 * "next") with the URL of its audio.
 */
public class TrainerAudio {

    @SerializedName("trainer_id")
    private int mTrainerId;

    @SerializedName("clips")
    private List<Clip> mClips;

    public int getTrainerId() {
        return mTrainerId;
    }

    public List<Clip> getClips() {
        return mClips;
    }

    /** URL of the named cue, or null when the trainer has none. */
    public String getClipUrl(String name) {
        if (mClips != null) {
            for (Clip clip : mClips) {
                if (name.equals(clip.getName())) return clip.getUrl();
            }
        }
        return null;
    }

    public static class Clip {

        @SerializedName("name")
        private String mName;

        @SerializedName("url")
        private String mUrl;

        public String getName() {
            return mName;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
