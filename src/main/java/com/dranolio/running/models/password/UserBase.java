/*
 * Holds the profile fields that UserResponse and UserProfile inherit. Each field maps to a
 * snake_case JSON key for Gson and has one getter and one setter. The class does no validation and
 * does not link a value to its unit or to the measurement system, so callers set each field on its
 * own. Subclasses add an id and, for the profile, the pictures.
 */
package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

/**
 * The editable user fields. Gender, units and measurement system are their serialized names;
 * height and weight stay null (and are left out of the JSON) until they are set.
 */
public class UserBase {

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("measurement_system")
    private String measurementSystem;

    /**
     * Boxed so that an unset height differs from 0. Unboxing getHeight() into an int while it is
     * null throws a NullPointerException.
     */
    @SerializedName("height")
    private Integer height;

    /**
     * A separate string from the height value, so setting one leaves the other as it was.
     */
    @SerializedName("height_unit")
    private String heightUnit;

    /**
     * Boxed for the same reason as height, so callers must check for null before reading an int
     * value.
     */
    @SerializedName("weight")
    private Integer weight;

    @SerializedName("weight_unit")
    private String weightUnit;

    /**
     * Primitive, so it defaults to false and, unlike the boxed height and weight, always has a
     * value to write.
     */
    @SerializedName("personalized_marketing_consent")
    private boolean personalizedMarketingConsent;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMeasurementSystem() {
        return measurementSystem;
    }

    public void setMeasurementSystem(String measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public boolean isPersonalizedMarketingConsent() {
        return personalizedMarketingConsent;
    }

    public void setPersonalizedMarketingConsent(boolean personalizedMarketingConsent) {
        this.personalizedMarketingConsent = personalizedMarketingConsent;
    }
}
