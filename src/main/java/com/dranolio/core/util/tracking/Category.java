package com.dranolio.core.util.tracking;

/**
 * Event categories; trackers receive the key.
 */
public enum Category {
    PERMISSIONS("permissions"),
    CAMPAIGN_POPUP("campaign_popup");

    public final String mKey;

    Category(String key) {
        mKey = key;
    }
}
