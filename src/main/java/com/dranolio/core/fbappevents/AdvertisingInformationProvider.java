/*
 * Wraps the Facebook SDK's attribution identifiers and its data-usage setting for one Context.
 * Callers can read the advertising id and the opt-out flags without calling the SDK themselves.
 * Each getter queries the SDK again and caches nothing.
 */
package com.dranolio.core.fbappevents;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;

public class AdvertisingInformationProvider {

    private final Context context;

    public AdvertisingInformationProvider(Context context) {
        this.context = context;
    }

    /**
     * @return The Android Advertising Id that is returned from the Facebook SDK
     */
    @Nullable
    public String getAdvertiserId() {
        AttributionIdentifiers info = AttributionIdentifiers.getAttributionIdentifiers(context);
        // Returns null both when the SDK yields no identifiers and when it has no advertising id.
        return info == null ? null : info.getAndroidAdvertiserId();
    }

    public boolean isTrackingLimited() {
        AttributionIdentifiers info = AttributionIdentifiers.getAttributionIdentifiers(context);
        // Missing identifiers count as tracking not limited.
        return info != null && info.isTrackingLimited();
    }

    public boolean shouldLimitEventAndDataUsage() {
        return FacebookSdk.getLimitEventAndDataUsage(context);
    }
}
