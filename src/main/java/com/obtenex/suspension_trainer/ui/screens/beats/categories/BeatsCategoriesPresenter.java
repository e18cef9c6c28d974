/*
 * Loads the categories through the data manager on the io scheduler and hands them to the view on
 * the main thread. The subscription is kept in the shared CompositeDisposable.
 * DaggerBeatsComponent calls the constructor directly with the data manager and a new disposable.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import com.obtenex.suspension_trainer.base.BaseApiPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BeatsCategoriesPresenter extends BaseApiPresenter<BeatsCategoriesContract.View> implements BeatsCategoriesContract.Presenter {

    @Inject
    public BeatsCategoriesPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * The categories are stored as well: a category's screen takes its title and background from
     * them.
     */
    @Override
    public void getCategories() {
        getCompositeDisposable().add(getDataManager().getBeatsCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<BeatsCategory>>() {
                    @Override
                    public void onNext(List<BeatsCategory> categories) {
                        // Stored before the view receives them, so the stored copy exists by the
                        // time a row can be tapped.
                        getDataManager().saveBeatsCategories(categories);
                        getMvpView().showCategories(categories);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the stream, network or otherwise, leads to the same
                        // onDataError with no details.
                        getMvpView().onDataError();
                    }

                    // Nothing to do on completion, since the list arrives in onNext.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
