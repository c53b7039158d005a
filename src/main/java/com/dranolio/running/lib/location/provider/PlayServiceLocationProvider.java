/*
 * Supplies locations from the Google Play services fused location API through one GoogleApiClient
 * shared by all calls. Each public method first runs connectClient, which either emits one signal
 * on the main thread or errors with the connection's error code. getLastKnownLocation then reads
 * the cached fix. getLocationUpdates flatMaps into requestUpdates, which registers a listener and
 * forwards every fix until unsubscribed. Unsubscribing removes the listener and disconnects the
 * client.
 */
package com.dranolio.running.lib.location.provider;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class PlayServiceLocationProvider implements LocationProvider {
    private final GoogleApiClient locationClient;

    @Inject
    public PlayServiceLocationProvider(Context context) {
        this.locationClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
    }

    private Observable<Void> connectClient() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // blockingConnect waits on the calling thread, which is why this observable
                // subscribes on Schedulers.io() below.
                final ConnectionResult result = locationClient.blockingConnect();
                if (!result.isSuccess()) {
                    subscriber.onError(new GooglePlayServicesNotAvailableException(result.getErrorCode()));
                } else {
                    // This is a Void stream, so null is the only value; it marks that the client
                    // is connected.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Location> requestUpdates(final Request request) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                // The listener only ever calls onNext, so the update stream never completes by
                // itself and runs until it is unsubscribed.
                final LocationListener locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        subscriber.onNext(location);
                    }
                };
                LocationRequest locationRequest = new LocationRequest()
                        .setPriority(getPriority(request.accuracy))
                        .setInterval(request.updateInterval)
                        .setFastestInterval(request.fastestInterval)
                        .setSmallestDisplacement(request.minDisplacement);
                // This runs on the main thread, because connectClient's signal is observed there
                // and flatMap subscribes to this observable on that thread.
                LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, locationListener);

                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        // The isConnected guard skips removal and disconnection when the client is
                        // already down.
                        if (locationClient.isConnected()) {
                            LocationServices.FusedLocationApi.removeLocationUpdates(locationClient, locationListener);
                            locationClient.disconnect();
                        }
                    }
                }));
            }
        });
    }

    /**
     * Any accuracy other than GPS or PASSIVE, i.e. NETWORK, falls to balanced power.
     */
    private int getPriority(Accuracy accuracy) {
        switch (accuracy) {
            case GPS:
                return LocationRequest.PRIORITY_HIGH_ACCURACY;
            case PASSIVE:
                return LocationRequest.PRIORITY_NO_POWER;
            default:
                return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        }
    }

    @Override
    public Observable<Location> getLastKnownLocation() {
        return connectClient().map(new Func1<Void, Location>() {
            @Override
            public Location call(Void aVoid) {
                return LocationServices.FusedLocationApi.getLastLocation(locationClient);
            }
        })
                .filter(new Func1<Location, Boolean>() {
                    @Override
                    public Boolean call(Location location) {
                        // A null last location is dropped, so the stream then completes without
                        // emitting anything.
                        return location != null;
                    }
                });
    }

    @Override
    public Observable<Location> getLocationUpdates(final Request request) {
        return connectClient().flatMap(new Func1<Void, Observable<Location>>() {
            @Override
            public Observable<Location> call(Void aVoid) {
                return requestUpdates(request);
            }
        });
    }
}
