/*
 * Gson model of the app record, the root object of one reply. Data holds the workout app, its
 * training programs, the library filter collection and the paywall media. The nested WorkoutApp
 * carries the app id, an update stamp, a female flag, the default program id, the onboarding
 * background and the home screen images. Some calls fill only part of the model: the last-updated
 * call fills only workout_app.last_updated, and the home-screen-images call returns a WorkoutApp
 * with only its image collection set.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app record: the app itself, its training programs, the default program's library filters
 * and the paywall media.
 */
public class Data {

    @SerializedName("workout_app")
    private WorkoutApp mWorkoutApp;

    @SerializedName("training_programs")
    private List<TrainingProgram> mTrainingPrograms;

    @SerializedName("filter_collection")
    private FilterCollection mFilterCollection;

    @SerializedName("paywall_media_collection")
    private PaywallMediaCollection mPaywallMediaCollection;

    public WorkoutApp getWorkoutApp() {
        return mWorkoutApp;
    }

    public List<TrainingProgram> getTrainingPrograms() {
        return mTrainingPrograms;
    }

    public FilterCollection getFilterCollection() {
        return mFilterCollection;
    }

    public PaywallMediaCollection getPaywallMediaCollection() {
        return mPaywallMediaCollection;
    }

    public static class WorkoutApp {

        /**
         * RxHelper.getLevels uses this id for the "apps" levels request when the default program
         * is current.
         */
        @SerializedName("id")
        private int mId;

        /**
         * Kept as the raw string the server sends; this model does no parsing of it.
         */
        @SerializedName("last_updated")
        private String mLastUpdated;

        @SerializedName("is_female")
        private boolean mIsFemale;

        /**
         * A primitive int, so a reply without this key reads as 0.
         */
        @SerializedName("default_training_program_id")
        private int mDefaultTrainingProgramId;

        @SerializedName("onboarding_material")
        private OnboardingMaterial mOnboardingMaterial;

        @SerializedName("home_screen_image_collection")
        private HomeScreenImageCollection mHomeScreenImageCollection;

        public int getId() {
            return mId;
        }

        /** UTC time stamp in the format of R.string.UTC_date_format. */
        public String getLastUpdated() {
            return mLastUpdated;
        }

        public boolean isFemale() {
            return mIsFemale;
        }

        public int getDefaultTrainingProgramId() {
            return mDefaultTrainingProgramId;
        }

        public OnboardingMaterial getOnboardingMaterial() {
            return mOnboardingMaterial;
        }

        public HomeScreenImageCollection getHomeScreenImageCollection() {
            return mHomeScreenImageCollection;
        }
    }

    public static class OnboardingMaterial {

        @SerializedName("background_image_url")
        private String mBackgroundImageUrl;

        public String getBackgroundImageUrl() {
            return mBackgroundImageUrl;
        }
    }

    /** Workout card images of the home screen, one per workout of a week, in order. */
    public static class HomeScreenImageCollection {

        /**
         * Null when the key is absent; the list is kept as received, with no check on its length.
         */
        @SerializedName("image_urls")
        private List<String> mImageUrls;

        public List<String> getImageUrls() {
            return mImageUrls;
        }
    }

    public static class FilterCollection {

        @SerializedName("filters")
        private List<Filter> mFilters;

        public List<Filter> getFilters() {
            return mFilters;
        }
    }

    public static class Filter {

        /**
         * These ids, joined with commas, are what ApiService.getExercises takes to narrow the
         * exercise list.
         */
        @SerializedName("id")
        private int mId;

        @SerializedName("name")
        private String mName;

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }
}
