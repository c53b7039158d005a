/*
 * Collects the sign-up fields through setters only and lets Gson write them under the annotated
 * snake_case keys. There are no getters, so the object is only filled and sent.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

/**
 * The user of an e-mail registration.
 */
public class UserPasswordRequest {

    @SerializedName("email")
    private String email;

    /**
     * The password is stored and serialized exactly as it is set, with no change made here.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("locale")
    private String locale;

    /**
     * Primitive, so it is written as false when never set, while any string field left unset stays
     * null.
     */
    @SerializedName("emails_allowed")
    private boolean emailsAllowed;

    /**
     * Neither source field has a default here, so both stay null unless a caller sets them.
     */
    @SerializedName("application_source")
    private String applicationSource;

    @SerializedName("platform_source")
    private String platformSource;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setEmailsAllowed(boolean emailsAllowed) {
        this.emailsAllowed = emailsAllowed;
    }

    public void setApplicationSource(String applicationSource) {
        this.applicationSource = applicationSource;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }
}
