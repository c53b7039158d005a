/*
 * Source of filtered location updates and of the device's last known location.
 */
package com.dranolio.running.lib.location;

import android.location.Location;

import rx.Observable;

public interface LocationManager {
    Observable<FilteredLocation> getLocationUpdates();

    Observable<Location> getLastKnownLocation();
}
