/*
 * Sums the straight-line gaps, in metres, between consecutive filtered location fixes into a
 * running total, as the shared stream that TimerServiceUpdater manages. The stream starts from the
 * last known location. A gap is added only while the updater is running, and only changed totals
 * are passed on.
 */
package com.dranolio.running.runningtool.ongoing.service.updater;

import android.location.Location;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;

import rx.Observable;
import rx.functions.Func1;

public class DistanceUpdater extends TimerServiceUpdater<Float> {

    private final LocationManager locationManager;
    private float distance;
    /**
     * Updated on every fix, even while paused, so the first gap after resuming is measured from
     * the latest paused position rather than from where the pause began.
     */
    private Location lastLocation;

    public DistanceUpdater(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    protected Observable<Float> createUpdaterObservable() {
        return locationManager.getLocationUpdates()
                .map(new Func1<FilteredLocation, Location>() {
                    @Override
                    public Location call(FilteredLocation filteredLocation) {
                        return filteredLocation.filtered();
                    }
                })
                .startWith(locationManager.getLastKnownLocation())
                .map(new Func1<Location, Float>() {
                    @Override
                    public Float call(Location location) {
                        if (lastLocation != null && isRunning()) {
                            distance += lastLocation.distanceTo(location);
                        }
                        lastLocation = location;
                        return distance;
                    }
                })
                .distinctUntilChanged();
    }

    /** Start with last distance value when subscribing */
    @Override
    public Observable<Float> updates() {
        // The prefixed total is read when updates() is called, not when the caller subscribes.
        return super.updates().startWith(distance);
    }

    @Override
    protected void onPause() {
        // nothing to do
    }

    @Override
    protected void onResume() {
        // nothing to do
    }
}
