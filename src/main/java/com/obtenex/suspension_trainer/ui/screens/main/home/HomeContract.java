package com.obtenex.suspension_trainer.ui.screens.main.home;

import com.obtenex.suspension_trainer.base.MvpPresenter;

import java.util.List;

/**
 * The Home tab: the current program's title, its weeks and the workout cards of the chosen week.
 */
public interface HomeContract {
    interface View {
        void updateForSubscription(boolean isSubscribed);

        /**
         * One image URL (or null) per workout of the current week, in order.
         */
        void updateWorkouts(List<String> imageUrls);

        void updateTitle(String title);
    }

    interface Presenter extends MvpPresenter<View> {
        void checkIsSubscribed();

        void getCurrentWorkouts();

        void getProgramTitle();
    }
}
