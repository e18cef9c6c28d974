package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.danikula.videocache.CacheListener;
import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;

public interface BottleContract {

    interface View {
        void onDataFetched();

        void onImagesCached();

        void onDataError();
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * Fetches and stores the chosen trainer's audio cues, then calls onDataFetched.
         */
        void getTrainerAudio();

        /**
         * Finds the beats workout and caches its audio; the listener hears the progress.
         */
        void getAudioExercise(String workoutId, String categoryId, CacheListener listener);

        String getBackground();

        /**
         * Caches the beats workout's image, then calls the listener.
         */
        void getImages(ImageCacheListener listener, boolean toDisk);

        void removeCacheListener(CacheListener listener);

        /**
         * Marks every exercise of the current workout as not done.
         */
        void initializeCompletionMap();
    }
}
