package com.dranolio.core.fbappevents;

import com.google.gson.annotations.SerializedName;

/**
 * One Facebook app event for the backend to pass on. The two tracking flags are "1" when tracking
 * is allowed and "0" when it is limited.
 */
class AppEventRequest {

    @SerializedName("application_source")
    private final String applicationSource;

    @SerializedName("event")
    private final String event;

    @SerializedName("advertiser_id")
    private final String advertiserId;

    @SerializedName("advertiser_tracking_enabled")
    private final String advertiserTrackingEnabled;

    @SerializedName("application_tracking_enabled")
    private final String applicationTrackingEnabled;

    AppEventRequest(String applicationSource, String event, String advertiserId,
            String advertiserTrackingEnabled, String applicationTrackingEnabled) {
        this.applicationSource = applicationSource;
        this.event = event;
        this.advertiserId = advertiserId;
        this.advertiserTrackingEnabled = advertiserTrackingEnabled;
        this.applicationTrackingEnabled = applicationTrackingEnabled;
    }
}
