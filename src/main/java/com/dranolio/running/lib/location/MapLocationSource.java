/*
 * Feeds a map's location layer and republishes the same data to other listeners. activate
 * subscribes to the manager's updates, with the last known location prepended, and passes each
 * filtered location to the map's listener. It also pushes the whole pair into a subject, which
 * onLocationChanged exposes. deactivate ends that subscription, after which the subject receives
 * nothing until activate runs again.
 */
package com.dranolio.running.lib.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.LocationSource;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class MapLocationSource implements LocationSource {

    private static final int RETRY_COUNT = 5;


    private static final String LOG_TAG = "MapLocationSource";
    private Subscription locationSubscription;
    private final LocationManager locationManager;
    /**
     * A PublishSubject has no replay, so subscribers to onLocationChanged see only the pairs
     * pushed after they subscribe.
     */
    private PublishSubject<FilteredLocation> locationSubject = PublishSubject.create();

    @Inject
    public MapLocationSource(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void activate(final OnLocationChangedListener listener) {
        this.locationSubscription = locationManager.getLocationUpdates()
                .startWith(
                        locationManager.getLastKnownLocation().map(new Func1<Location, FilteredLocation>() {
                            @Override
                            public FilteredLocation call(Location location) {
                                // The last known location has no filtered value, so the same
                                // Location fills both slots.
                                return FilteredLocation.create(location, location);
                            }
                        })
                )
                .retry(RETRY_COUNT)
                .subscribe(new Action1<FilteredLocation>() {
                    @Override
                    public void call(FilteredLocation location) {
                        if (listener != null) {
                            listener.onLocationChanged(location.filtered());
                        }
                        locationSubject.onNext(location);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOG_TAG, "Error receiving location updates for map");
                    }
                });
    }

    @Override
    public void deactivate() {
        // Guards against deactivate running before activate, when no subscription exists yet.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    public Observable<FilteredLocation> onLocationChanged() {
        return locationSubject.asObservable();
    }

}
