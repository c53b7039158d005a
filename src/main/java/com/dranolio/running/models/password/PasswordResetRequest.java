/*
 * Request body for a password reset, nesting the reset details under a "password_reset" key. The
 * field stays null until setPasswordReset is called.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordResetRequest {

    @Expose
    @SerializedName("password_reset")
    private PasswordReset passwordReset;

    public PasswordReset getPasswordReset() {
        return passwordReset;
    }

    public void setPasswordReset(PasswordReset passwordReset) {
        this.passwordReset = passwordReset;
    }
}
