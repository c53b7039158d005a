package com.dranolio.running.lib.location.provider;

import android.location.Location;

import rx.Observable;

/**
 * Both methods return Rx streams; last-known yields the latest fix, updates keep emitting.
 */
public interface LocationProvider {
    Observable<Location> getLastKnownLocation();

    Observable<Location> getLocationUpdates(Request request);

    enum Accuracy {
        GPS,
        NETWORK,
        PASSIVE
    }

    class Request {

        /**
         * Defaults are GPS, a 5 s interval, a 1 s fastest interval and no minimum displacement.
         */
        private static final int DEFAULT_UPDATE_INTERVAL_SEC = 5;

        protected Accuracy accuracy = Accuracy.GPS;
        protected int updateInterval = DEFAULT_UPDATE_INTERVAL_SEC;
        protected int fastestInterval = 1;
        protected int minDisplacement = 0;

        public Request accuracy(Accuracy accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        /**
         * Builder style: each setter returns this so calls chain.
         */
        public Request interval(int intervalSec, int fastestIntervalSec) {
            this.updateInterval = intervalSec;
            this.fastestInterval = fastestIntervalSec;
            return this;
        }

        public Request minDisplacement(int minDisplacement) {
            this.minDisplacement = minDisplacement;
            return this;
        }
    }
}
