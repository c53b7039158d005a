package com.dranolio.running.lib.location.filter;

import android.location.Location;

public interface KalmanFilter {
    /**
     * Returns the filtered estimate for this raw fix; implementations keep state between calls.
     */
    Location process(Location location);

    /**
     * Resets filter to the initial state.
     */
    void reset();
}
