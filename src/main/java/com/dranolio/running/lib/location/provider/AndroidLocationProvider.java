/*
 * Wraps the platform LocationManager in Rx observables. One observable emits the newest last-known
 * fix among the enabled providers; the other streams updates from a provider chosen by the
 * requested accuracy. Each subscription runs its own query or registers its own listener, and
 * unsubscribing from the update stream removes that listener. Permission failures reach
 * subscribers through onError instead of being thrown to the caller.
 */
package com.dranolio.running.lib.location.provider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Location source on the platform LocationManager, used when the Play services path fails. Fixes
 * are delivered on the main looper.
 */
public class AndroidLocationProvider implements LocationProvider {
    /**
     * Looked up once from the injected context and shared by every subscription of both
     * observables.
     */
    private final LocationManager locationManager;

    @Inject
    public AndroidLocationProvider(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest fix among the enabled providers. Completes empty when none has a fix; a missing
     * permission surfaces as an error.
     */
    @Override
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(Subscriber<? super Location> subscriber) {
                try {
                    Location latest = null;
                    // getProviders(true) lists only enabled providers, and any of them may have no
                    // fix and return null.
                    for (String provider : locationManager.getProviders(true)) {
                        Location location = locationManager.getLastKnownLocation(provider);
                        // Keeps the fix with the largest time: fixes at times 1000 and 2500 give
                        // the second one, and on equal times the first one found stays.
                        if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                            latest = location;
                        }
                    }
                    if (latest != null) {
                        subscriber.onNext(latest);
                    }
                    // Completes after at most one item, and with no item when no provider has a
                    // fix.
                    subscriber.onCompleted();
                } catch (SecurityException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Never completes by itself: it emits each fix of the provider that matches the requested
     * accuracy until unsubscribed, which removes the listener.
     */
    @Override
    public Observable<Location> getLocationUpdates(final Request request) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                final LocationListener locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Each fix is passed straight on; the main looper given below is the
                        // thread these calls arrive on.
                        subscriber.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                // The IllegalArgumentException is caught too, for example for a provider the
                // device does not have.
                try {
                    // The interval goes on as milliseconds, as the Play services provider passes it.
                    locationManager.requestLocationUpdates(getProvider(request.accuracy),
                            request.updateInterval, request.minDisplacement,
                            locationListener, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    subscriber.onError(e);
                    // Returns before the cleanup is registered, because no listener was added.
                    return;
                }
                // Ties removal of the listener to unsubscription; without this, the manager would
                // keep delivering to a finished subscriber.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        locationManager.removeUpdates(locationListener);
                    }
                }));
            }
        });
    }

    /**
     * NETWORK is the fallback for every accuracy value other than GPS and PASSIVE.
     */
    private String getProvider(Accuracy accuracy) {
        switch (accuracy) {
            case GPS:
                return LocationManager.GPS_PROVIDER;
            case PASSIVE:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }
}
