package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.PaywallMediaCollection;
import com.obtenex.suspension_trainer.data.model.User;

import javax.inject.Inject;

public class PaywallFragmentPresenter extends BaseDataPresenter<PaywallFragmentContract.View> implements PaywallFragmentContract.Presenter {

    @Inject
    public PaywallFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Starts loading the paywall pages' images into the image cache, so the pages show them at
     * once: set 1 for the paywall in its own screen, set 2 otherwise.
     */
    @Override
    public void getImages(boolean isActivity) {
        PaywallMediaCollection media = getDataManager().getPaywallMediaCollection();
        for (PaywallMediaCollection.PaywallImage image
                : isActivity ? media.getPaywallImagesSet1() : media.getPaywallImagesSet2()) {
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(image.getImageUrl())), null);
        }
    }

    /**
     * A user with an e-mail address has registered; anonymous users have none.
     */
    @Override
    public void checkSubscription() {
        User user = getDataManager().getUser();
        getMvpView().updateFragments(getDataManager().getIsUserSubscribed(), user != null && user.getEmail() != null);
    }
}
