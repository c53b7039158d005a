/*
 * Gathers the preference keys and constants used across the coach setup pages, plus reflection
 * helpers that recolor NumberPicker internals. The divider helpers look up the private field named
 * by M_SELECTION_DIVIDER and replace it with a ColorDrawable of the given color;
 * setDatePickerDividerColor first walks the DatePicker's child views to reach its inner pickers.
 * The caught reflection exceptions are logged and swallowed, leaving the picker unchanged.
 */
package com.dranolio.running.coach.setup;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dranolio.running.core.utils.L;

import java.lang.reflect.Field;

public final class CoachConfigUtils {
    public static final int MIN_YEAR = 18;
    public static final String EMPTY_STRING = "";
    public static final long CONVERT_TIME_MILLIS = 1000L;
    public static final String METRIC = "metric";
    public static final String IMPERIAL = "imperial";

    public static final String KEY_GOAL = "coachconfig_goal";
    public static final String KEY_PROGRESS_FITNESS = "coachconfig_progress_fitness";
    public static final String KEY_PROGRESS_RUNNING_EXPERIENCE = "coachconfig_progress_running_experience";
    /**
     * Written by CoachConfigScreenTwoFragment.saveProgressLevel together with
     * KEY_PROGRESS_FITNESS, and read there with a -1 default meaning no level was chosen yet.
     */
    public static final String KEY_FITNESS_LEVEL = "coachconfig_fitness_level";
    public static final String KEY_RUNNING_EXPERIENCE = "coachconfig_running_experience";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_DATE_OF_BIRTH = "date_of_birth";
    public static final String KEY_WEIGHT_UNIT = "weight_unit";
    public static final String KEY_HEIGHT_UNIT = "height_unit";
    public static final String KEY_MEASUREMENT_SYSTEM = "coachconfig_measurement_system";
    public static final String M_SELECTION_DIVIDER = "mSelectionDivider";

    private CoachConfigUtils() {
    }

    public static void setDividerColor(NumberPicker picker, int color) {

        // Fields come from NumberPicker.class, so the lookup also works for a picker whose runtime
        // class is a subclass.
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            // If no field has this name, the loop ends without a change or a log entry.
            if (pf.getName().equals(M_SELECTION_DIVIDER)) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (Resources.NotFoundException | IllegalArgumentException | IllegalAccessException e) {
                    L.e(CoachConfigUtils.class, "setDividerColor failed", e);
                }
                // Stops after the first match, as only one declared field can carry the name.
                break;
            }
        }
    }

    public static void setDatePickerDividerColor(DatePicker datePicker, int color) {
        // Expected layout: DatePicker, then a LinearLayout first child, then another LinearLayout
        // first child holding the NumberPicker spinners. Any step that does not match leaves the
        // colors unchanged, without logging.
        if (datePicker.getChildCount() > 0) {
            if (datePicker.getChildAt(0) instanceof LinearLayout) {
                LinearLayout linearLayout1 = (LinearLayout) datePicker.getChildAt(0);
                if (linearLayout1.getChildCount() > 0) {
                    if (linearLayout1.getChildAt(0) instanceof LinearLayout) {
                        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(0);
                        for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                            if (linearLayout2.getChildAt(i) instanceof NumberPicker) {
                                handlePickerFields(color, (NumberPicker) linearLayout2.getChildAt(i), NumberPicker.class.getDeclaredFields());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same replacement as setDividerColor, but the caller passes the field array, and failures log
     * a different message.
     */
    private static void handlePickerFields(int color, NumberPicker picker, Field[] fields) {
        for (Field field : fields) {
            if (field.getName().equals(M_SELECTION_DIVIDER)) {
                field.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    field.set(picker, colorDrawable);
                } catch (Resources.NotFoundException | IllegalArgumentException | IllegalAccessException e) {
                    L.e(CoachConfigUtils.class, "setDateDividerColor failed", e);
                }
                break;
            }
        }
    }

    /**
     * Returns true once the first EditText child has been recolored, and false when there is none
     * or every attempt threw.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // Unlike the divider helpers, this looks up the runtime class, so a
                    // NumberPicker subclass throws NoSuchFieldException here, which is logged.
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    // Redraws the picker so the changed wheel paint takes effect.
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    L.e(CoachConfigUtils.class, "setNumberPickerTextColor failed", e);
                }
            }
        }
        return false;
    }
}
