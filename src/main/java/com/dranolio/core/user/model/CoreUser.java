/*
 * Gson-mapped user profile whose fields are filled from JSON by their serialized names and read
 * through getters. EMPTY_USER is a shared placeholder with id -999, empty names and email, locale
 * "de" and unspecified gender. Equality rests on the id alone. Authentication flags come from the
 * authentications map, keyed by provider name.
 */
package com.dranolio.core.user.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CoreUser {

    /**
     * A single shared instance whose fields are assigned in the static block below, so every
     * caller sees the same placeholder values.
     */
    public static final CoreUser EMPTY_USER = new CoreUser();

    public static final int PROFILE_PICTURE_TARGET_SIZE = 1920;

    static {
        // Fill empty_user with initial values
        EMPTY_USER.mId = -999;
        EMPTY_USER.mFirstName = "";
        EMPTY_USER.mLastName = "";
        EMPTY_USER.mEmail = "";
        EMPTY_USER.mLocale = "de";
        EMPTY_USER.mGender = Gender.UNSPECIFIED;
    }

    @SerializedName("id")
    protected int mId;

    @SerializedName("email")
    protected String mEmail;

    @SerializedName("emails_allowed")
    protected Boolean mEmailsAllowed;

    @SerializedName("locale")
    protected String mLocale;

    @SerializedName("first_name")
    protected String mFirstName;

    @SerializedName("last_name")
    protected String mLastName;

    @SerializedName("gender")
    protected Gender mGender;

    @SerializedName("height")
    protected double mHeight;

    @SerializedName("height_unit")
    protected HeightUnit mHeightUnit;

    @SerializedName("weight")
    protected double mWeight;

    @SerializedName("weight_unit")
    protected WeightUnit mWeightUnit;

    @SerializedName("measurement_system")
    protected MeasurementSystem mMeasurementSystem;

    @SerializedName("profile_pictures")
    protected ProfilePicture mProfilePictures;

    @SerializedName("created_at")
    protected Date mCreatedAt;

    @SerializedName("application_source")
    protected String mApplicationSource;

    @SerializedName("platform_source")
    protected String mPlatformSource;

    /**
     * Starts as an empty map, so a user whose JSON lacks this key answers false for every
     * provider.
     */
    @SerializedName("authentications")
    protected Map<String, Boolean> mAuthentications = new HashMap<>();


    private static final String PASSWORD_AUTHENTICATION_NAME = "password";
    private static final String FACEBOOK_AUTHENTICATION_NAME = "facebook";

    public String getName() {
        // Joins first and last name with a space; for example, Ann and Lee give "Ann Lee", and a
        // null part is written as the text null.
        return String.format("%1$s %2$s", mFirstName, mLastName);
    }

    public int getId() {
        return mId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Boolean getEmailsAllowed() {
        return mEmailsAllowed;
    }

    public double getHeight() {
        return mHeight;
    }

    public Optional<WeightUnit> getWeightUnit() {
        // Absent when the JSON had no weight unit; the height unit getter below works the same
        // way.
        return Optional.fromNullable(mWeightUnit);
    }

    public Optional<HeightUnit> getHeightUnit() {
        return Optional.fromNullable(mHeightUnit);
    }

    public double getWeight() {
        return mWeight;
    }

    public MeasurementSystem getMeasurementSystem() {
        return mMeasurementSystem;
    }

    public String getApplicationSource() {
        return mApplicationSource;
    }

    public String getPlatformSource() {
        return mPlatformSource;
    }

    public String getLocale() {
        return mLocale;
    }

    /**
     * Returns {@link Gender#UNSPECIFIED} if the gender hasn't been set.
     */
    public Gender getGender() {
        return mGender == null ? Gender.UNSPECIFIED : this.mGender;
    }

    public ProfilePicture getProfilePictures() {
        return mProfilePictures;
    }

    public Map<String, Boolean> getAuthentications() {
        return mAuthentications;
    }

    public boolean isMale() {
        // Called on the constant, so a null gender gives false instead of throwing.
        return Gender.MALE.equals(mGender);
    }

    public boolean isFemale() {
        return Gender.FEMALE.equals(mGender);
    }

    public boolean isFacebookAuthenticated() {
        return isAuthenticated(FACEBOOK_AUTHENTICATION_NAME);
    }

    public boolean isPasswordAuthenticated() {
        return isAuthenticated(PASSWORD_AUTHENTICATION_NAME);
    }

    private boolean isAuthenticated(String provider) {
        // True only when the map exists, holds the provider key and maps it to true; for example,
        // {facebook=false} makes isFacebookAuthenticated false.
        return mAuthentications != null && mAuthentications.containsKey(provider) && mAuthentications.get(provider);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CoreUser that = (CoreUser) o;
        // Users with matching ids are equal whatever their other fields hold, and the getClass
        // check keeps a subclass instance from equalling a plain CoreUser.
        return mId == that.mId;

    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps hashCode consistent with equals.
        return mId;
    }
}
