/*
 * Request body that changes only the newsletter setting. Gson serializes it as {"user":
 * {"emails_allowed": ...}}. emailsAllowed is a primitive, so it defaults to false and is sent even
 * when setEmailsAllowed was never called.
 */
package com.dranolio.running.models.profile;

import com.google.gson.annotations.SerializedName;

public class ChangeNewsletterSubscriptionRequest {

    @SerializedName("user")
    private UserWithSubscriptionFieldOnly user;

    public UserWithSubscriptionFieldOnly getUser() {
        return user;
    }

    public void setUser(UserWithSubscriptionFieldOnly user) {
        this.user = user;
    }

    public static class UserWithSubscriptionFieldOnly {
        @SerializedName("emails_allowed")
        private boolean emailsAllowed;

        public boolean isEmailsAllowed() {
            return emailsAllowed;
        }

        public void setEmailsAllowed(boolean emailsAllowed) {
            this.emailsAllowed = emailsAllowed;
        }
    }
}
