package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;

/**
 * The audio workouts of one beats category.
 */
public interface BeatsWorkoutContract {

    interface View {

        void addWorkouts(AudioWorkouts workouts);

        void onDataError();

        void updateForSubscription(boolean isSubscribed);
    }

    interface Presenter extends MvpPresenter<View> {

        void checkIsSubscribed();

        /**
         * Title and background come from the stored categories, which the categories list saved.
         */
        String getBackgroundImage(String categoryId);

        String getWorkoutTitle(String categoryId);

        void getWorkouts(String categoryId);
    }
}
