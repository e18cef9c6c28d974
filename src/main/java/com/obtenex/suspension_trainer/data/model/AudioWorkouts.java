/*
 * Gson model of the audio workouts of one beats category, with a lookup by id. AudioWorkouts holds
 * the list read from "audio_workouts". Each nested AudioWorkout carries an id, a title, image and
 * audio URLs and a length in whole minutes, and getAudioWorkout walks the list to find one by id.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The audio ("beats") workouts of one beats category. */
public class AudioWorkouts {

    @SerializedName("audio_workouts")
    private List<AudioWorkout> mAudioWorkouts;

    public List<AudioWorkout> getAudioWorkouts() {
        return mAudioWorkouts;
    }

    /** The workout with this id, or null. */
    public AudioWorkout getAudioWorkout(String id) {
        // A reply without "audio_workouts" leaves the list null, so the lookup returns null
        // instead of throwing.
        if (mAudioWorkouts != null) {
            for (AudioWorkout audioWorkout : mAudioWorkouts) {
                // The first match wins, so when ids repeat, later items are never returned.
                if (audioWorkout.getId().equals(id)) return audioWorkout;
            }
        }
        return null;
    }

    public static class AudioWorkout {

        @SerializedName("id")
        private String mId;

        @SerializedName("title")
        private String mTitle;

        @SerializedName("image_url")
        private String mImageUrl;

        @SerializedName("audio_url")
        private String mAudioUrl;

        @SerializedName("duration_minutes")
        private int mDurationMinutes;

        public String getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getAudioUrl() {
            return mAudioUrl;
        }

        public int getDurationMinutes() {
            return mDurationMinutes;
        }
    }
}
