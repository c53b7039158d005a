/*
 * Prefers the Play services provider and switches to the plain Android provider when the Play
 * services stream errors, for example when the client cannot connect.
 */
package com.dranolio.running.lib.location.provider;

import android.location.Location;

import javax.inject.Inject;

import rx.Observable;

public class SharedLocationProvider implements LocationProvider {
    private final PlayServiceLocationProvider googleApi;
    private final AndroidLocationProvider androidApi;

    @Inject
    public SharedLocationProvider(AndroidLocationProvider androidApi, PlayServiceLocationProvider googleApi) {
        this.androidApi = androidApi;
        this.googleApi = googleApi;
    }

    @Override
    public Observable<Location> getLastKnownLocation() {
        // The fallback observable is built on every call, because it is an argument, but it is
        // subscribed only if the Play services stream fails. An error after some fixes were
        // emitted also switches over mid-stream.
        return googleApi.getLastKnownLocation()
                .onErrorResumeNext(androidApi.getLastKnownLocation());
    }

    @Override
    public Observable<Location> getLocationUpdates(Request request) {
        return googleApi.getLocationUpdates(request)
                .onErrorResumeNext(androidApi.getLocationUpdates(request));
    }
}
