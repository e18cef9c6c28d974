package com.obtenex.suspension_trainer.ui.screens.library.filter;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Data;

import java.util.List;

/**
 * The library filter screen: the current program's filters, any number of them chosen.
 */
public interface FilterContract {
    interface View {
        void showFilters(List<Data.Filter> filters, List<Integer> selectedIds);
    }

    interface Presenter extends MvpPresenter<View> {
        void getFilters();

        /**
         * Saves the chosen filters.
         */
        void saveSelectedFilters(List<Integer> filterIds);
    }
}
