/*
 * Wraps a string-to-string settings map that Gson reads from the status key, and offers typed
 * lookups that fall back to a caller default. It moves between Android components as a Parcelable
 * whose constructor reads back the map that writeToParcel writes.
 */
package com.dranolio.core.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class UserSettings implements Parcelable {

    @SerializedName("status")
    private Map<String, String> content;

    public UserSettings() {
        content = new HashMap<>();
    }

    /**
     * content starts as a fresh empty map so readMap can fill it; the read must match the single
     * writeMap call in writeToParcel.
     */
    protected UserSettings(Parcel in) {
        content = new HashMap<>();
        in.readMap(content, HashMap.class.getClassLoader());
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };

    public Integer getIntegerField(String key, Integer defaultValue){
        String value = content.get(key);
        // A missing or empty value returns the default without parsing; text such as abc is logged
        // and also falls back, while 12 returns 12.
        if(!Strings.isNullOrEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Timber.e(e, "UserSettings invalid integer parsing format for field: %s, value: %s",key,value);
            }
        }
        return defaultValue;
    }

    public Boolean getBooleanField(String key, Boolean defaultValue){
        String value = content.get(key);
        if(!Strings.isNullOrEmpty(value)) {
            // parseBoolean gives true only for the word true in any case, so a stored yes or 1
            // returns false rather than the default.
            return Boolean.parseBoolean(value);
        }
        return defaultValue;
    }

    public ImmutableMap<String, String> getAll(){
        // Returns a copy, so callers cannot change content; Guava's ImmutableMap throws
        // NullPointerException on a null key or value.
        return ImmutableMap.copyOf(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.content.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(content);
    }
}
