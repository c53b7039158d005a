package com.dranolio.running.login;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * What the login form holds.
 */
public class LoginData {

    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * A well-formed e-mail address and a password.
     */
    public boolean isValid() {
        // The null check comes first because the matcher cannot take null; a null or empty
        // password also fails.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !TextUtils.isEmpty(password);
    }
}
