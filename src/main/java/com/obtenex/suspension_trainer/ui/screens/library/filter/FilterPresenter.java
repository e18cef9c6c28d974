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
        List<Data.Filter> filters = collection != null && collection.getFilters() != null
                ? collection.getFilters() : new ArrayList<>();
        getMvpView().showFilters(filters, getDataManager().getSelectedFilterIds());
    }

    @Override
    public void toggleFilter(int filterId) {
        List<Integer> selectedIds = new ArrayList<>(getDataManager().getSelectedFilterIds());
        if (!selectedIds.remove(Integer.valueOf(filterId))) {
            selectedIds.add(filterId);
        }
        getDataManager().setSelectedFilterIds(selectedIds);
    }
}
