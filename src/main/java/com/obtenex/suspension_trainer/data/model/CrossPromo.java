/*
 * Gson model of the cross-promotion reply, which nests a ready flag and an app store URL under
 * "info".
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class CrossPromo {

    /**
     * Null when the reply has no "info" object.
     */
    @SerializedName("info")
    private Info mInfo;

    public Info getInfo() {
        return mInfo;
    }

    public static class Info {

        /**
         * A primitive boolean, so it reads as false when the key is absent.
         */
        @SerializedName("cross_promo_ready")
        private boolean mCrossPromoReady;

        @SerializedName("cross_promo_app_store_url")
        private String mCrossPromoAppStoreUrl;

        public boolean isCrossPromoReady() {
            return mCrossPromoReady;
        }

        public String getCrossPromoAppStoreUrl() {
            return mCrossPromoAppStoreUrl;
        }
    }
}
