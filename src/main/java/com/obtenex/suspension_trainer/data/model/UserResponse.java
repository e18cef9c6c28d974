/*
 * Gson model of the reply to the sign-up, anonymous, login and subscription calls: a status, the
 * user and an auth token.
 */
package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    /**
     * Gson sets this to null when the status string has no matching Status constant.
     */
    @SerializedName("status")
    private Status mStatus;

    @SerializedName("user")
    private User mUser;

    @SerializedName("auth_token")
    private AuthToken mAuthToken;

    public Status getStatus() {
        return mStatus;
    }

    public User getUser() {
        return mUser;
    }

    public AuthToken getAuthToken() {
        return mAuthToken;
    }
}
