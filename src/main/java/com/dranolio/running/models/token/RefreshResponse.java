/*
 * Token refresh reply as read by Gson, holding the object found under the auth key.
 */
package com.dranolio.running.models.token;

import com.dranolio.running.models.password.Auth;
import com.google.gson.annotations.SerializedName;

public class RefreshResponse {

    @SerializedName("auth")
    Auth auth;

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }
}
