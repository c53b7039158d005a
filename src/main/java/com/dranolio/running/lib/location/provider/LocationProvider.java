/*
 * Contract for location sources exposed as RxJava Observables, one for the last known fix and one
 * for a stream of updates. The update stream is configured by a Request, a builder whose setters
 * return the same instance so calls can be chained.
 */
package com.dranolio.running.lib.location.provider;

import android.location.Location;

import rx.Observable;

public interface LocationProvider {
    Observable<Location> getLastKnownLocation();

    Observable<Location> getLocationUpdates(Request request);

    /**
     * PlayServiceLocationProvider maps GPS to high accuracy, PASSIVE to no power, and NETWORK to
     * balanced power.
     */
    enum Accuracy {
        GPS,
        NETWORK,
        PASSIVE
    }

    class Request {

        /**
         * Defaults are GPS, a 5 s interval, a 1 s fastest interval and no minimum displacement.
         * Intervals are in milliseconds, as the providers pass them on.
         */
        private static final int DEFAULT_UPDATE_INTERVAL_MILLIS = 5000;

        protected Accuracy accuracy = Accuracy.GPS;
        protected int updateInterval = DEFAULT_UPDATE_INTERVAL_MILLIS;
        protected int fastestInterval = 1000;
        /**
         * Zero puts no distance limit on updates; PlayServiceLocationProvider passes this value as
         * the smallest displacement, which the fused API takes in metres.
         */
        protected int minDisplacement = 0;

        public Request accuracy(Accuracy accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        /**
         * Both intervals are set together and stored as given, with no check on their relative
         * order.
         */
        public Request interval(int intervalMillis, int fastestIntervalMillis) {
            this.updateInterval = intervalMillis;
            this.fastestInterval = fastestIntervalMillis;
            return this;
        }

        public Request minDisplacement(int minDisplacement) {
            this.minDisplacement = minDisplacement;
            return this;
        }
    }
}
