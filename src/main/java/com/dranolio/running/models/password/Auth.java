package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

/**
 * The tokens of a login or refresh reply: the short-lived id token sent with each call and the
 * refresh token that gets a new one.
 */
public class Auth {

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
