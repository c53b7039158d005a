/*
 * Gender values, each with its API code and a display string resource.
 */
package com.dranolio.core.user.model;

import android.support.annotation.StringRes;

import com.dranolio.core.user.R;
import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("m")
    MALE("m", R.string.fl_core_user_gender_male),

    /**
     * Gson writes "f" and accepts "f" or "w" when reading.
     */
    @SerializedName(value = "f", alternate = {"f", "w"})
    FEMALE("f", R.string.fl_core_user_gender_female),

    @SerializedName("u")
    UNSPECIFIED("u", R.string.fl_core_user_gender_unspecified);

    /**
     * Same code as the serialized name, for use outside Gson.
     */
    public final String apiValue;

    @StringRes
    public final int mTextResId;

    Gender(String apiValue, @StringRes int mTextResId) {
        this.apiValue = apiValue;
        this.mTextResId = mTextResId;
    }
}
