/*
 * Request body for a Facebook login. Gson serializes it as a JSON object with a single
 * "facebook_user" key, which holds the access token and the application and platform source
 * strings. Callers fill a FacebookUser through its setters and attach it with setFacebookUser
 * before the body is serialized.
 */
package com.dranolio.running.models.facebook;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginRequest {

    @SerializedName(value = "facebook_user")
    private FacebookUser facebookUser;

    public FacebookUser getFacebookUser() {
        return facebookUser;
    }

    public void setFacebookUser(FacebookUser facebookUser) {
        this.facebookUser = facebookUser;
    }

    /**
     * Nested payload. Any field left unset stays null, and under Gson's default settings it is
     * left out of the JSON.
     */
    public static class FacebookUser {

        @SerializedName(value = "access_token")
        private String accessToken;

        @SerializedName(value = "application_source")
        private String applicationSource;

        @SerializedName(value = "platform_source")
        private String platformSource;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getApplicationSource() {
            return applicationSource;
        }

        public void setApplicationSource(String applicationSource) {
            this.applicationSource = applicationSource;
        }

        public String getPlatformSource() {
            return platformSource;
        }

        public void setPlatformSource(String platformSource) {
            this.platformSource = platformSource;
        }
    }
}
