/*
 * Lists the supported weight units, each carrying its JSON name, string resources for formatted
 * and picker text, and the picker's bounds and starting value; getAllDisplayStrings turns the
 * constants into picker labels.
 */
package com.dranolio.core.user.model;

import android.content.Context;

import com.dranolio.core.user.R;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public enum WeightUnit {
    /**
     * Gson reads and writes this constant as kg through the annotation; defaultValue 65 lies
     * inside the 40 to 150 picker range.
     */
    @SerializedName("kg")
    KG("kg",
       R.string.fl_core_user_kg_format,
       R.string.fl_core_user_kg,
       40,
       150,
       65),
    /**
     * Serialized as lbs; the default 143 likewise sits between 85 and 350.
     */
    @SerializedName("lbs")
    LBS("lbs",
      R.string.fl_core_user_lbs_format,
      R.string.fl_core_user_lbs,
      85,
      350,
      143);

    public final String serializedName;
    /// Displayed format
    public final int formatTextResId;
    /// Text in Picker
    public final int textResId;
    /// Min weight in Picker
    public final int minValue;
    /// Max weight in Picker
    public final int maxValue;
    /// Default weight value in the Picker
    public final int defaultValue;

    WeightUnit(String serializedName, int formatTextResId, int textResId, int minValue, int maxValue, int defaultValue) {
        this.serializedName = serializedName;
        this.formatTextResId = formatTextResId;
        this.textResId = textResId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }

    public static String[] getAllDisplayStrings(final Context context) {
        // Labels follow the declaration order of values(), so index 0 is KG and index 1 is LBS,
        // matching each constant's ordinal.
        return FluentIterable.from(Arrays.asList(WeightUnit.values()))
                .transform(new Function<WeightUnit, String>() {
                    @Override
                    public String apply(WeightUnit input) {
                        return context.getString(input.textResId);
                    }
                })
                .toArray(String.class);
    }
}
