/*
 * Presenter for the filter screen. It reads the current program's filters and the saved choice
 * from the data manager and writes the choice back on each change.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Data;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterPresenter extends BaseDataPresenter<FilterContract.View> implements FilterContract.Presenter {

    @Inject
    FilterPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void getFilters() {
        Data.FilterCollection collection = getDataManager().getLibraryFilters();
        // A missing collection and a collection without a list both become an empty list, so the
        // adapter always gets a non-null list.
        List<Data.Filter> filters = collection != null && collection.getFilters() != null
                ? collection.getFilters() : new ArrayList<>();
        // Needs an attached view, since getMvpView is called without a check.
        getMvpView().showFilters(filters, getDataManager().getSelectedFilterIds());
    }

    @Override
    public void saveSelectedFilters(List<Integer> filterIds) {
        // A copy: the data manager keeps the list it is given, and the adapter goes on changing
        // its own.
        getDataManager().setSelectedFilterIds(new ArrayList<>(filterIds));
    }
}
