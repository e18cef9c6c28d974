/*
 * getCategories starts the load. The view answers through showCategories with the list or through
 * onDataError.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.util.List;

/**
 * The Beats tab: the beats categories.
 */
public interface BeatsCategoriesContract {

    interface View {

        void showCategories(List<BeatsCategory> categories);

        void onDataError();
    }

    interface Presenter extends MvpPresenter<View> {

        void getCategories();
    }
}
