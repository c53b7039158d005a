/*
 * Request body that Gson serializes as a JSON object with the profile nested under the user key.
 */
package com.dranolio.running.models.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfileRequest {

    @SerializedName("user")
    public UserProfile user;

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }
}
