/*
 * Holds the DataManager and the attached view for presenters. attachView sets the view and
 * detachView clears it. isViewAttached tells whether getMvpView will return null.
 */
package com.obtenex.suspension_trainer.base;

import com.obtenex.suspension_trainer.data.DataManager;

/**
 * Base of the presenters that only read and write through the DataManager.
 */
public class BaseDataPresenter<V> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private V mMvpView;

    public BaseDataPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(V mvpView) {
        // A second attachView replaces the earlier view without detaching it.
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }
}
