/*
 * Gson model of a user: an email and the days left on the subscription.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("email")
    private String mEmail;

    /**
     * A primitive int, so a reply without this key reads as 0 days.
     */
    @SerializedName("subscription_days_remaining")
    private int mSubscriptionDaysRemaining;

    /** Null for an anonymous user. */
    public String getEmail() {
        return mEmail;
    }

    public int getSubscriptionDaysRemaining() {
        return mSubscriptionDaysRemaining;
    }
}
