package com.obtenex.suspension_trainer.base;

/**
 * A presenter that holds one view between attachView and detachView.
 */
public interface MvpPresenter<V> {

    void attachView(V mvpView);

    void detachView();
}
