/*
 * Response to an email login, holding the "auth" and "user" objects. The @Expose marks matter only
 * when Gson is built to exclude unexposed fields.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailLoginResponse {

    @Expose
    @SerializedName("auth")
    private Auth auth;

    @Expose
    @SerializedName("user")
    private UserResponse userResponse;

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public UserResponse getUser() {
        return userResponse;
    }

    public void setUser(UserResponse userResponse) {
        this.userResponse = userResponse;
    }
}
