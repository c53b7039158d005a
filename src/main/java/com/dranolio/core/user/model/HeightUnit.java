/*
 * Height units, each with its API name, format and label resources, and limits plus a default
 * value in that unit.
 */
package com.dranolio.core.user.model;

import android.content.Context;
import android.support.annotation.StringRes;

import com.dranolio.core.user.R;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public enum HeightUnit {
    @SerializedName("cm")
    CM("cm",
            R.string.fl_core_user_cm_format,
            R.string.fl_core_user_cm,
            130,
            250,
            165),

    @SerializedName("in")
    IN("in",
            R.string.fl_core_user_in_format,
            R.string.fl_core_user_in,
            52,
            98,
            65);

    public final String serializedName;

    @StringRes
    public final int formatTextResId;

    @StringRes
    public final int textResId;

    /**
     * Given in the unit's own scale: CM uses 130, 250 and 165, and IN uses 52, 98 and 65.
     */
    public final int minValue;
    public final int maxValue;
    public final int defaultValue;

    HeightUnit(String serializedName, @StringRes int formatTextResId, @StringRes int textResId, int minValue, int maxValue, int defaultValue) {
        this.serializedName = serializedName;
        this.formatTextResId = formatTextResId;
        this.textResId = textResId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns the unit labels in declaration order, CM then IN, so index i of the array matches
     * HeightUnit.values()[i].
     */
    public static String[] getAllDisplayStrings(final Context context) {
        return FluentIterable.from(Arrays.asList(HeightUnit.values()))
                .transform(new Function<HeightUnit, String>() {
                    @Override
                    public String apply(HeightUnit input) {
                        return context.getString(input.textResId);
                    }
                })
                .toArray(String.class);
    }
}
