package com.obtenex.suspension_trainer.ui.screens.settings;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Trainer;

import java.util.List;

public interface SettingsContract {

    /**
     * Empty type: the settings are read and written synchronously, and the trainer list comes back
     * through a TrainersListener.
     */
    interface View {

    }

    interface TrainersListener {
        void onTrainersLoaded(List<Trainer> trainers);

        void onTrainersError();
    }

    interface Presenter extends MvpPresenter<View> {

        boolean getSettingsLandscape();

        void setSettingsLandscape(boolean isLandscape);

        /**
         * Position in PlayerSelectionView.Player order.
         */
        int getSettingsPlayer();

        void setSettingsPlayer(int position);

        /**
         * The chosen trainer, or null.
         */
        Trainer getTrainer();

        /**
         * Choosing another trainer makes the stored trainer audio stale, so it is fetched again
         * before the next workout.
         */
        void saveTrainer(Trainer trainer);

        void getTrainers(TrainersListener listener);
    }
}
