package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.List;

/**
 * The Techniques tab: the current program's exercises, filtered by the chosen library filters.
 */
public interface LibraryContract {
    interface View {
        /**
         * Loads the list again, e.g. after the filters or the program changed.
         */
        void updateExercises();

        void onUserSubscribed(boolean isSubscribed);

        void loadExercises(List<Exercise> exercises);

        void onEmptyList();
    }

    interface Presenter extends MvpPresenter<View> {
        void checkSubscription();

        void getExercises();

        /**
         * Has the view reload once after a program switch.
         */
        void checkShouldUpdate();
    }
}
