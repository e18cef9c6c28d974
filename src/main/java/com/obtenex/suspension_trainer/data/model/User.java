package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    private int mId;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("subscription_days_remaining")
    private int mSubscriptionDaysRemaining;

    public int getId() {
        return mId;
    }

    /** Null for an anonymous user. */
    public String getEmail() {
        return mEmail;
    }

    public int getSubscriptionDaysRemaining() {
        return mSubscriptionDaysRemaining;
    }
}
