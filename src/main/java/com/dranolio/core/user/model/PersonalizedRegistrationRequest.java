/*
 * Request body for form registration. Names, email, password, gender, mail consent, locale and
 * fixed sources sit in a user object, and fitness goal and level sit in a one-element extra_data
 * set. The getters read back what the constructor stored. Both classes implement Serializable so
 * the request can go through Java serialization.
 */
package com.dranolio.core.user.model;

import android.support.annotation.Nullable;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

public class PersonalizedRegistrationRequest implements Serializable {

    private static class Content implements Serializable {

        @SerializedName("first_name")
        public String mFirstName;

        @SerializedName("last_name")
        String mLastName;

        @SerializedName("email")
        String mEmail;

        @SerializedName("password")
        String mPassword;

        /**
         * Nullable; with Gson's default settings a null gender is left out of the JSON.
         */
        @SerializedName("gender")
        @Nullable
        Gender mGender;

        @SerializedName("emails_allowed")
        boolean mEmailsAllowed;

        @SerializedName("application_source")
        String mApplicationSource = "bodyweight";

        @SerializedName("platform_source")
        String mPlatformSource = "android";

        @SerializedName("locale")
        String mLocale;

        /**
         * Transient, so neither Gson nor Java serialization carries it; after deserialization it
         * reads false.
         */
        transient boolean isFacebookAccount;

    }

    @SerializedName("extra_data")
    private Set<RegisterExtraData> mExtraDataSet;

    @SerializedName("user")
    private Content mContent = new Content();

    /**
     * Prepares the registration request containing the inserted user data together with fitness goal and level.
     */
    public PersonalizedRegistrationRequest(String firstName, String lastName, String email, String password,
            Gender gender, @Nullable Integer fitnessGoal, @Nullable Integer fitnessLevel, boolean emailsAllowed, boolean facebookAccount, String locale) {
        mContent.mFirstName = firstName;
        mContent.mLastName = lastName;
        mContent.mEmail = email;
        mContent.mPassword = password;
        mContent.mGender = gender;
        mContent.mEmailsAllowed = emailsAllowed;
        mContent.isFacebookAccount = facebookAccount;
        mContent.mLocale = locale;
        mExtraDataSet = Sets.newHashSet(new RegisterExtraData(fitnessGoal, fitnessLevel));
    }

    public String getFirstName() {
        return mContent.mFirstName;
    }

    public boolean isFacebookAccount() {
        return mContent.isFacebookAccount;
    }

    public String getEmail() {
        return mContent.mEmail;
    }

    public String getPassword() {
        return mContent.mPassword;
    }

    public String getLastName() {
        return mContent.mLastName;
    }

    public Integer getFitnessGoal() {
        // getOnlyElement throws unless the set holds exactly one entry, which the constructor
        // always stores.
        RegisterExtraData registerExtraData = Iterables.getOnlyElement(mExtraDataSet);
        return registerExtraData.getFitnessGoal();
    }

    public Integer getFitnessLevel() {
        RegisterExtraData registerExtraData = Iterables.getOnlyElement(mExtraDataSet);
        return registerExtraData.getFitnessLevel();
    }

    public Gender getGender() {
        return mContent.mGender;
    }

    public Content getContent() {
        return mContent;
    }

    public boolean isEmailAllowed() {
        return mContent.mEmailsAllowed;
    }
}
