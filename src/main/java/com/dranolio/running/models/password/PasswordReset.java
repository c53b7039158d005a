/*
 * Holds only an e-mail, set by its setter and written under "email".
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

public class PasswordReset {

    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
