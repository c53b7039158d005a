/*
 * Defines the two height units, centimetres and inches, with their Gson names and, for the
 * two-number picker, the range and default of the main and second values. Static helpers split a
 * height stored in the small unit into main and second parts and join them back: CM 175 is 1 and
 * 75, and IN 70 is 5 and 10.
 */
package com.dranolio.running.coach.setup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dranolio.running.R;
import com.google.gson.annotations.SerializedName;

public enum HeightUnit {

    /**
     * Arguments are name, label, then main min, max and default, then second min, max and default;
     * CM main runs 1 to 2 with default 1, and second runs 0 to 99 with default 80.
     */
    @SerializedName("cm") CM("cm", R.string.fl_and_run_cm, 1, 2, 1, 0, 99, 80),
    @SerializedName("in") IN("in", R.string.fl_and_run_inch, 3, 7, 5, 0, 11, 10);

    private static final double INCH_TO_FEET = 0.083333d;
    public static final int CM_TO_METER = 100;
    public static final int FEET_TO_INCH_FACTOR = 12;
    private static final int DEC_SEPARATOR = 2;
    public final int textResId;
    public final String serializedName;
    public final int minValueMain;
    public final int maxValueMain;
    public final int defaultValueMain;
    public final int minValueSec;
    public final int maxValueSec;
    public final int defaultValueSec;

    HeightUnit(String unit, @StringRes int resId, int minMain, int maxMain, int mainDefaultValue,
            int minSec, int maxSec,
            int secDefaultValue) {
        serializedName = unit;
        textResId = resId;

        minValueMain = minMain;
        maxValueMain = maxMain;
        defaultValueMain = mainDefaultValue;

        minValueSec = minSec;
        maxValueSec = maxSec;
        defaultValueSec = secDefaultValue;
    }

    /**
     * Any name that matches neither constant, including null, falls back to CM.
     */
    public static HeightUnit fromSerializedName(@NonNull String unit) {
        for (HeightUnit heightUnit : HeightUnit.values()) {
            if (heightUnit.serializedName.equals(unit)) {
                return heightUnit;
            }
        }
        return CM;
    }

    /**
     * Only CM gives the metre label; every other unit gets the feet label.
     */
    public static String getUnitTxt(Context context, HeightUnit unit) {
        if (unit.equals(CM)) {
            return context.getString(R.string.fl_and_run_m);
        } else {
            return context.getString(R.string.fl_and_run_ft_short);
        }
    }

    public static int getMainValue(int height, HeightUnit heightUnit) {
        String heightValue = String.valueOf(height);
        if (heightUnit == HeightUnit.CM) {
            // Drops the last DEC_SEPARATOR digits: 175 gives 1, and 75, having only two digits,
            // gives 0.
            return heightValue.length() > DEC_SEPARATOR ? Integer.valueOf(
                    heightValue.substring(0, heightValue.length() - DEC_SEPARATOR)) : 0;
        } else {
            // Whole feet from inches: 70 gives 5, and 72 gives 6.
            return height / FEET_TO_INCH_FACTOR;
        }
    }

    public static int getSecValue(int height, HeightUnit heightUnit) {
        if (heightUnit == HeightUnit.CM) {
            // Remainder after whole main units: CM 175 gives 75, and IN 70 gives 10.
            return height - (getMainValue(height, heightUnit) * CM_TO_METER);
        } else {
            return height - (getMainValue(height, heightUnit) * FEET_TO_INCH_FACTOR);
        }
    }

    public static String getMainHeightUnit(Context context, int height, HeightUnit unit) {
        // The value shown is metres or feet (getMainValue), whatever the digit count of height.
        if (unit == HeightUnit.CM) {
            return context.getString(R.string.meter_unit);
        } else {
            return context.getString(R.string.imperial_unit);
        }
    }

    public static int getCalculatedHeight(int mainValue, int secValue, HeightUnit heightUnit) {
        if (heightUnit.equals(CM)) {
            // Inverse of getMainValue and getSecValue: 1 and 75 give 175, and 5 and 10 with IN
            // give 70.
            return (mainValue * CM_TO_METER) + secValue;
        } else {
            return (mainValue * FEET_TO_INCH_FACTOR) + secValue;
        }
    }

}
