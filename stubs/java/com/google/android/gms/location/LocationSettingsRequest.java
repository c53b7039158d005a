// Stand-in for Google Play services' LocationSettingsRequest: the location requests to be met.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class LocationSettingsRequest {
    final List<LocationRequest> mRequests;
    final boolean mAlwaysShow;

    private LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
        mRequests = requests;
        mAlwaysShow = alwaysShow;
    }

    public static class Builder {
        private final List<LocationRequest> mRequests = new ArrayList<>();
        private boolean mAlwaysShow;

        public Builder addLocationRequest(LocationRequest request) {
            mRequests.add(request);
            return this;
        }

        /**
         * The flag is only stored: this SettingsApi's check ignores it, while Play services uses
         * it to shape its settings dialog.
         */
        public Builder setAlwaysShow(boolean alwaysShow) {
            mAlwaysShow = alwaysShow;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(mRequests), mAlwaysShow);
        }
    }
}
