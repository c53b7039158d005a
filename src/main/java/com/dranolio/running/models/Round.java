/*
 * Immutable round description with distance, id, name, rest and time, read from JSON through a
 * Gson type adapter and passed between Android components as a Parcelable.
 */
package com.dranolio.running.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The Class Round.
 */
@AutoValue
public abstract class Round implements Parcelable {
    /**
     * @return The distance
     */
    @SerializedName("distance")
    public abstract int distance();

    /**
     * @return The id
     */
    @SerializedName("id")
    public abstract int id();

    /**
     * @return The name
     */
    @SerializedName("name")
    public abstract String name();

    @SerializedName("rest")
    public abstract int rest();

    @SerializedName("time")
    public abstract int time();

    /**
     * Argument order matches the accessor order: distance, id, name, rest, time.
     */
    public static Round create(int distance, int id, String name, int rest, int time) {
        return new AutoValue_Round(distance, id, name, rest, time);
    }

    /**
     * nullSafe() makes a JSON null read as a null Round and makes a null Round write as JSON null.
     */
    public static TypeAdapter<Round> typeAdapter(Gson gson) {
        return new $AutoValue_Round.GsonTypeAdapter(gson).nullSafe();
    }
}
