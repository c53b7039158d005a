/*
 * Immutable id and URL of a user photo, created from JSON through the Gson adapter and passed
 * between Android components as a Parcelable; no factory method is declared here.
 */
package com.dranolio.running.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserPhoto implements Parcelable {
    /**
     * User photo id.
     */
    @SerializedName("id")
    public abstract int id();

    /**
     * Photo URL.
     */
    @SerializedName("url")
    public abstract String url();

    public static TypeAdapter<UserPhoto> typeAdapter(Gson gson) {
        return new $AutoValue_UserPhoto.GsonTypeAdapter(gson).nullSafe();
    }
}
