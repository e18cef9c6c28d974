package com.obtenex.suspension_trainer.ui.screens.trainer_selection;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Trainer;

import java.util.List;

/**
 * Trainer selection: lists the trainers; choosing one stores it and caches its audio.
 */
public interface TrainerSelectionContract {
    interface View {
        void showTrainers(List<Trainer> trainers);

        void showLoading();

        /** The chosen trainer and all of its audio are stored. */
        void onTrainerReady();

        /** A fetch failed; the list is usable again. */
        void onTrainerError();
    }

    interface Presenter extends MvpPresenter<View> {
        void getTrainers();

        void selectTrainer(Trainer trainer);
    }
}
