package com.obtenex.suspension_trainer.base;

import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters that make network calls. Their subscriptions are kept in the
 * CompositeDisposable and cleared when the view detaches.
 */
public class BaseApiPresenter<V> extends BaseDataPresenter<V> {

    private final CompositeDisposable mCompositeDisposable;

    public BaseApiPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager);
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.clear();
        super.detachView();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }
}
