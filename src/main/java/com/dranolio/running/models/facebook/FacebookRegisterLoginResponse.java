/*
 * Response body for Facebook registration or login, read by Gson from the "auth" and "user" keys.
 * Either field stays null when its key is absent.
 */
package com.dranolio.running.models.facebook;

import com.dranolio.running.models.password.Auth;
import com.dranolio.running.models.password.UserResponse;
import com.google.gson.annotations.SerializedName;

public class FacebookRegisterLoginResponse {

    @SerializedName(value = "auth")
    private Auth auth;

    @SerializedName(value = "user")
    private UserResponse user;

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public UserResponse getUser() {
        return user;
    }

    public void setUser(UserResponse user) {
        this.user = user;
    }
}
