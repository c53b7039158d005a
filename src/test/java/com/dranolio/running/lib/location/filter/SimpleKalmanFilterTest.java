/*
 * Feeds SimpleKalmanFilter hand-built locations and checks its estimate. Two readings of equal
 * accuracy meet halfway. A reading of accuracy 30 is passed over while an earlier estimate stands,
 * and after reset the same reading starts the estimate.
 */
package com.dranolio.running.lib.location.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpleKalmanFilterTest {

    /**
     * Only latitude and accuracy vary. Longitude stays 8.0 and the time is the current time.
     */
    private static Location fix(double lat, float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(8.0);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void accurateFixPullsTheEstimateTowardsIt() {
        KalmanFilter filter = new SimpleKalmanFilter(20f, 0f);
        filter.process(fix(50.0, 10f));
        Location estimate = filter.process(fix(50.001, 10f));
        // equal variances: the estimate moves halfway
        assertEquals(50.0005, estimate.getLatitude(), 1e-7);
        // Combining two readings gives a reported accuracy below either reading's 10.
        assertTrue(estimate.getAccuracy() < 10f);
    }

    @Test
    public void inaccurateFixIsNotUsedAndResetStartsAgain() {
        KalmanFilter filter = new SimpleKalmanFilter(20f, 0f);
        filter.process(fix(50.0, 10f));
        // The reading at accuracy 30 is not used, so the estimate stays at 50.0.
        assertEquals(50.0, filter.process(fix(51.0, 30f)).getLatitude(), 1e-9);
        filter.reset();
        // After reset, the first reading sets the estimate as it stands, even at accuracy 30.
        assertEquals(51.0, filter.process(fix(51.0, 30f)).getLatitude(), 1e-9);
    }
}
