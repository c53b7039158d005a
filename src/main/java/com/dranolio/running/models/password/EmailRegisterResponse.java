/*
 * Response to email registration, carrying only the user record from the "user" key. The field
 * stays null if the key is absent.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailRegisterResponse {

    @Expose
    @SerializedName("user")
    private UserResponse userResponse;

    public UserResponse getUser() {
        return userResponse;
    }

    public void setUser(UserResponse userResponse) {
        this.userResponse = userResponse;
    }
}
