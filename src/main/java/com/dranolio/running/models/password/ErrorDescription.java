package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

/**
 * One error of a field in an error reply, e.g. "taken" or "invalid".
 */
public class ErrorDescription {

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }
}
