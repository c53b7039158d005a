// Stand-in for Google Play services' location SettingsApi: a request is met when the platform
// provider that serves its priority is on (GPS for high accuracy).
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
            LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        int code = LocationSettingsStatusCodes.SUCCESS;
        for (LocationRequest locationRequest : request.mRequests) {
            String provider = locationRequest.provider();
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider) && !manager.isProviderEnabled(provider)) {
                code = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
            }
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(code)));
    }
}
