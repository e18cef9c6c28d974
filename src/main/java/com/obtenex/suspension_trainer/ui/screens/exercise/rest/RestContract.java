package com.obtenex.suspension_trainer.ui.screens.exercise.rest;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.utils.AudioListener;

public interface RestContract {

    interface View {
        /**
         * nextTime is the rest in seconds, imageUrl the animation of the exercise coming next.
         */
        void updateLayout(int nextTime, String imageUrl);
    }

    interface Presenter extends MvpPresenter<View> {
        void getExercises(int position, int nextPosition);

        /**
         * Loads the rest cue; the listener hears onAudioSet once it can be played (at once when
         * there is none).
         */
        void loadRestAudio(int position, int nextPosition, AudioListener listener);

        void playRestAudio();

        void cancelAudio();

        boolean getSettingsLandscape();
    }
}
