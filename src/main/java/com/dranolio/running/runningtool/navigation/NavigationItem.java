/*
 * Drawer entries, each with a lookup position, a title string and an icon. The profile entry
 * chooses its icon by gender instead of using the stored one. NAVIGATION_ITEMS gives the list
 * order, and getItemByPosition maps a tapped row back to an entry.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dranolio.running.R;
import com.dranolio.running.login.GenderPickerDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum NavigationItem {
    TRAINING(0, R.string.fl_mob_run_navigation_training_title, R.drawable.tab_hexagon_selector),
    /**
     * The -1 icon is never returned, because getIconResource handles PROFILE first.
     */
    PROFILE(1, R.string.fl_mob_run_navigation_profile_title, -1),
    SETTINGS(2, R.string.fl_mob_run_navigation_settings_title, R.drawable.gear);

    /**
     * Unmodifiable list in declaration order, so the row index equals each item's position.
     */
    public static List<NavigationItem> NAVIGATION_ITEMS = Collections.unmodifiableList(Arrays.asList(values()));

    /**
     * Used only by getItemByPosition; here it matches declaration order, 0 to 2.
     */
    private int position;

    @StringRes
    public final int titleResId;
    @DrawableRes
    public final int iconResId;

    NavigationItem(int position, @StringRes int title, @DrawableRes int icon) {
        this.position = position;
        this.titleResId = title;
        this.iconResId = icon;
    }

    /**
     * Only FEMALE gives the female drawable; null or any other gender gives the male one.
     */
    public int getIconResource(GenderPickerDialog.Gender gender) {

        if (PROFILE.equals(this)) {
            if (GenderPickerDialog.Gender.FEMALE.equals(gender)) {
                return R.drawable.profile_female;
            } else {
                return R.drawable.profile_male;
            }
        }
        return iconResId;
    }

    /**
     * Linear search over all values. A position with no match, such as 3 or -1, returns null,
     * which callers must handle.
     */
    public static NavigationItem getItemByPosition(int position) {
        for (NavigationItem item : NavigationItem.values()) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }
}
