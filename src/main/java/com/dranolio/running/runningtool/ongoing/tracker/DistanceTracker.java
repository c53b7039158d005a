/*
 * Sums the distance between consecutive filtered location fixes and streams the running total,
 * optionally capped at a maximum. Each subscription listens to location updates, retrying up to 15
 * times after errors, and emits the total after every fix. Once a positive limit is reached it
 * emits the limit itself and completes. Unsubscribing emits the current total and forgets the last
 * fix, while the total carries over until onReset sets it to zero.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import android.location.Location;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class DistanceTracker extends Tracker<Float> {

    /**
     * Zero doubles as the no-limit marker, so withLimit(0, ...) behaves like noLimit.
     */
    public static final int NO_LIMIT = 0;

    public static DistanceTracker noLimit(LocationManager locationManager) {
        return new DistanceTracker(NO_LIMIT, locationManager);
    }

    public static DistanceTracker withLimit(float maxDistance, LocationManager locationManager) {
        return new DistanceTracker(maxDistance, locationManager);
    }

    private LocationManager locationManager;
    private float distance;
    private final float maxDistance;
    @Nullable private Location lastLocation;

    private DistanceTracker(float maxDistance, LocationManager locationManager) {
        this.locationManager = locationManager;
        this.maxDistance = maxDistance;
    }

    @Override
    public synchronized Float getCurrentValue() {
        return distance;
    }

    @Override
    protected void onReset() {
        distance = 0;
    }

    @Override
    protected Observable<Float> createFreshObservable() {
        return Observable.create(new DistanceObservable());
    }

    private void updateDistance(Location location) {
        // The first fix after creation or after unsubscribing only sets the reference point: fixes
        // A, B, C add |AB| + |BC|.
        if (lastLocation != null) {
            distance += lastLocation.distanceTo(location);
        }
        lastLocation = location;
    }

    private class DistanceObservable implements Observable.OnSubscribe<Float> {
        @Override
        public void call(final Subscriber<? super Float> subscriber) {
            subscriber.add(
                    locationManager.getLocationUpdates()
                            .retry(15)
                            .subscribe(new Action1<FilteredLocation>() {

                                @Override
                                public void call(FilteredLocation newLocation) {
                                    // The total is updated before the subscription check, so fixes
                                    // still count toward the distance after the subscriber has
                                    // gone.
                                    updateDistance(newLocation.filtered());
                                    if (!subscriber.isUnsubscribed()) {
                                        // keep updating the distance while there is no limit
                                        // or the limit has not been reached yet
                                        if ((distance < maxDistance) || (maxDistance == NO_LIMIT)) {
                                            subscriber.onNext(distance);
                                        } else {
                                            subscriber.onNext(maxDistance);
                                            subscriber.onCompleted();
                                        }
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable t) {
                                    // Errors reach here only after the 15 retries are used up.
                                    Log.e(DistanceTracker.class.getSimpleName(), "getLocationUpdates failed", t);
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onError(t);
                                    }
                                }
                            })
            );
            subscriber.add(
                    Subscriptions.create(new Action0() {
                        @Override
                        public void call() {
                            Log.d(TimeTracker.class.getSimpleName(), "DistanceTracker unsubscribed");
                            subscriber.onNext(distance);
                            // Clearing the last fix makes the next subscription start measuring
                            // from its own first fix instead of bridging the gap since this one
                            // ended.
                            lastLocation = null;
                            subscriber.unsubscribe();
                        }
                    }));
        }
    }
}
