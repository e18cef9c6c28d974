package com.obtenex.suspension_trainer.data.model;

import com.google.gson.annotations.SerializedName;

/** The outcome the server gives for user calls. */
public enum Status {
    @SerializedName("success") SUCCESS,
    @SerializedName("invalid_credentials") INVALID_CREDENTIALS,
    @SerializedName("user_exists") USER_EXISTS
}
