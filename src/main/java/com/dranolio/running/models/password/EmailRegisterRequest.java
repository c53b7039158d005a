/*
 * Request body for email registration. It wraps the user payload under a single "user" key for
 * Gson serialization.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailRegisterRequest {

    @Expose
    @SerializedName("user")
    private UserPasswordRequest user;

    public UserPasswordRequest getUser() {
        return user;
    }

    public void setUser(UserPasswordRequest user) {
        this.user = user;
    }
}
