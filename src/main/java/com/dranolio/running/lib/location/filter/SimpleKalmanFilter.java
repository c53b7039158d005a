/*
 * Smooths a stream of location fixes with a simple Kalman filter that keeps one variance, in
 * square metres, for both latitude and longitude. The first call to process seeds the state from
 * the fix it is given. Each later call grows the variance with the wall-clock time since the
 * estimate (predict). If the fix is accurate enough, it is then blended in, weighted by the gain
 * (correct). reset clears the state so the next process call seeds again.
 */
package com.dranolio.running.lib.location.filter;

import android.location.Location;
import android.support.annotation.NonNull;

import java.util.Date;

import javax.inject.Inject;

/**
 * Location filter based on Kalman Filter
 */
public class SimpleKalmanFilter implements KalmanFilter {
    // locations with a worse accuracy are not used for the correction
    private final float minAccuracy;
    // Location variance punish coefficient
    private float predictedSpeed;

    /**
     * Current estimate; null means not yet seeded. After the first call it is the caller's own
     * Location object, and each later predict replaces it with a copy.
     */
    private Location locationEstimate;
    /**
     * Estimate variance in square metres; its square root is reported as the estimate's accuracy.
     */
    private float variance;


    @Inject
    public SimpleKalmanFilter(float minAccuracy, float predictedSpeed) {
        this.minAccuracy = minAccuracy;
        this.predictedSpeed = predictedSpeed;
    }

    private float getAccuracy() {
        return (float) Math.sqrt(variance);
    }

    /**
     * Process new location update according to the Kalman filter
     * @param location Location update, must not be null
     * @return Filtered location
     */
    @Override
    public Location process(Location location) {
        if (locationEstimate == null) {
            if (location == null) {
                throw new IllegalArgumentException(("Kalman filter cannot be initialized with null location"));
            }
            initialize(location);
        } else {
            // Prediction uses the device clock, not the new fix's time, so the elapsed time is
            // measured from the last estimate's timestamp to now.
            locationEstimate = predict(new Date().getTime());
            // The comparison is strict, so a fix whose accuracy equals minAccuracy is not blended
            // in, and the returned value is the pure prediction.
            if (location.getAccuracy() < minAccuracy) {
                locationEstimate = correct(location);
            }
        }
        return locationEstimate;
    }

    private void initialize(@NonNull Location location) {
        locationEstimate = location;
        // Seeds the variance as the square of the fix's accuracy, e.g. 10 m gives 100.
        variance = location.getAccuracy() * location.getAccuracy();
    }

    private Location predict(long currentTime) {
        Location predictedLocation = new Location(locationEstimate);

        long timeDelta = (currentTime - locationEstimate.getTime());
        // Variance grows by elapsed ms × speed² / 1000, e.g. 2000 ms at a speed of 3 adds 2000 × 9
        // / 1000 = 18.
        if (timeDelta > 0) {
            // variance estimation in time
            variance += timeDelta * predictedSpeed * predictedSpeed /* convert time to seconds */ / 1000f;
        }

        predictedLocation.setTime(currentTime);
        predictedLocation.setAccuracy(getAccuracy());
        return predictedLocation;
    }

    private Location correct(@NonNull Location rawLocation) {
        // correction phase
        float K = variance / (rawLocation.getAccuracy() * rawLocation.getAccuracy() + variance);
        // The gain K weighs the estimate's variance against the fix's; with variance 100 and a 10
        // m fix, K = 100 / (100 + 100) = 0.5, so the result lands halfway between them.
        double lat = locationEstimate.getLatitude() + K * (rawLocation.getLatitude() - locationEstimate.getLatitude());
        double lng = locationEstimate.getLongitude() + K * (rawLocation.getLongitude() - locationEstimate.getLongitude());
        // Continuing the example, the variance falls to 50, so the reported accuracy becomes about
        // 7.07 m.
        variance = (1 - K) * variance;

        // Corrects the state
        locationEstimate.setLatitude(lat);
        locationEstimate.setLongitude(lng);
        locationEstimate.setAccuracy(getAccuracy());
        // Altitude, bearing and speed are copied from the fix unfiltered, and only when the fix
        // has them.
        if (rawLocation.hasAltitude()) {
            locationEstimate.setAltitude(rawLocation.getAltitude());
        }
        if (rawLocation.hasBearing()) {
            locationEstimate.setBearing(rawLocation.getBearing());
        }
        if (rawLocation.hasSpeed()) {
            locationEstimate.setSpeed(rawLocation.getSpeed());
        }

        return locationEstimate;
    }

    @Override
    public void reset() {
        locationEstimate = null;
        variance = 0;
    }
}
