/*
 * Turns the provider's raw location updates into FilteredLocation pairs by running each update
 * through a KalmanFilter. A single shared stream of these pairs is served to every caller, while
 * the last known location is passed straight through from the provider.
 */
package com.dranolio.running.lib.location;

import android.location.Location;

import com.dranolio.running.lib.location.filter.KalmanFilter;
import com.dranolio.running.lib.location.provider.LocationProvider;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

public class DefaultLocationManager implements LocationManager {
    private final LocationProvider locationProvider;
    private final Observable<FilteredLocation> locationObservable;

    @Inject
    public DefaultLocationManager(LocationProvider locationProvider, LocationProvider.Request locationRequest, final KalmanFilter kalmanFilter) {
        this.locationProvider = locationProvider;
        // share() keeps one upstream subscription, so every subscriber feeds and sees the same
        // filter state. When the last subscriber leaves, the filter is reset, so the next session
        // starts without old estimates.
        this.locationObservable = locationProvider.getLocationUpdates(locationRequest)
                .map(new Func1<Location, FilteredLocation>() {
                    @Override
                    public FilteredLocation call(Location unfilteredLocation) {
                        Location filteredLocation = kalmanFilter.process(unfilteredLocation);
                        return FilteredLocation.create(unfilteredLocation, filteredLocation);
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        kalmanFilter.reset();
                    }
                })
                .share()
                .onBackpressureDrop();
    }

    @Override
    public Observable<FilteredLocation> getLocationUpdates() {
        return locationObservable;
    }

    @Override
    public Observable<Location> getLastKnownLocation() {
        return locationProvider.getLastKnownLocation();
    }
}
