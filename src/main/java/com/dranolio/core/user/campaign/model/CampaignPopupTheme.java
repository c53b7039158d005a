/*
 * Maps a campaign's theme string to a text color and a button background drawable, and falls back
 * to BODYWEIGHT for unknown names.
 */
package com.dranolio.core.user.campaign.model;

import com.dranolio.core.user.R;

import timber.log.Timber;

public enum CampaignPopupTheme {

    RUNNING("running", R.color.running_theme_normal, R.drawable.background_rounded_button_running_theme),
    GYM("gym", R.color.gym_theme_normal, R.drawable.background_rounded_button_gym_theme),
    NUTRITION("nutrition", R.color.nutrition_theme_normal, R.drawable.background_rounded_button_nutrition_theme),
    BODYWEIGHT("bodyweight", R.color.bodyweight_theme_normal,  R.drawable.background_rounded_button_bodyweight_theme);

    public final String theme;
    public final int textColor;
    /**
     * Holds a drawable resource id, not a color.
     */
    public final int backgroundColor;

    CampaignPopupTheme(String theme,int textColor, int backgroundColor) {
        this.theme = theme;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public static CampaignPopupTheme getCampaignTheme(String stringTheme) {
        for (final CampaignPopupTheme campaignTheme : values()) {
            // Case-insensitive, so "GYM" and "Gym" both give GYM; a null argument throws
            // NullPointerException here.
            if (stringTheme.equalsIgnoreCase(campaignTheme.theme)) {
                return campaignTheme;
            }
        }
        // An unknown name is logged with a new exception for its stack trace and mapped to
        // BODYWEIGHT instead of failing.
        Timber.e(new Exception(), "Error theme: %s not found in CampaignPopupTheme ", stringTheme);
        return BODYWEIGHT;
    }
}
