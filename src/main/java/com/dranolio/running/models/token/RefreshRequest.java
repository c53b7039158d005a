package com.dranolio.running.models.token;

import com.google.gson.annotations.SerializedName;

/**
 * The stored user id and refresh token, sent for a new id token and for logout.
 */
public class RefreshRequest {

    @SerializedName("user_id")
    private long userId;

    @SerializedName("refresh_token")
    private String refreshToken;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
