/*
 * Request body for a Facebook registration, serialized by Gson under a single "facebook_user" key.
 * It has the same shape as the login request plus a locale and a terms-acceptance flag. Callers
 * set the token, application source, platform source and locale on a FacebookUser, then attach it
 * with setFacebookUser.
 */
package com.dranolio.running.models.facebook;

import com.google.gson.annotations.SerializedName;

public class FacebookRegisterRequest {

    @SerializedName(value = "facebook_user")
    private FacebookUser facebookUser;

    public FacebookUser getFacebookUser() {
        return facebookUser;
    }

    public void setFacebookUser(FacebookUser facebookUser) {
        this.facebookUser = facebookUser;
    }

    public static class FacebookUser {

        @SerializedName(value = "access_token")
        private String accessToken;

        @SerializedName(value = "application_source")
        private String applicationSource;

        @SerializedName(value = "locale")
        private String locale;

        @SerializedName(value = "platform_source")
        private String platformSource;

        /**
         * No getter or setter touches this flag, so every instance built in code serializes
         * "terms_acceptance": true. It is a primitive, so Gson writes it even under its default
         * null-skipping.
         */
        @SerializedName(value = "terms_acceptance")
        private boolean termsAcceptance = true;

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

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public String getPlatformSource() {
            return platformSource;
        }

        public void setPlatformSource(String platformSource) {
            this.platformSource = platformSource;
        }
    }
}
