/*
 * Request body that wraps the user fields to update under a "user" key. The field is public and
 * also has accessors.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

public class UserUpdateRequest {

    @SerializedName("user")
    public UserBase user;

    public UserBase getUser() {
        return user;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }
}
