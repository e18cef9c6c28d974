package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Two sets of paywall images: set 1 for the paywall pages, set 2 for the offer and plans backgrounds. */
public class PaywallMediaCollection {

    @SerializedName("paywall_images_set_1")
    private List<PaywallImage> mPaywallImagesSet1;

    @SerializedName("paywall_images_set_2")
    private List<PaywallImage> mPaywallImagesSet2;

    public List<PaywallImage> getPaywallImagesSet1() {
        return mPaywallImagesSet1;
    }

    public List<PaywallImage> getPaywallImagesSet2() {
        return mPaywallImagesSet2;
    }

    public static class PaywallImage {

        @SerializedName("image_url")
        private String mImageUrl;

        public String getImageUrl() {
            return mImageUrl;
        }
    }
}
