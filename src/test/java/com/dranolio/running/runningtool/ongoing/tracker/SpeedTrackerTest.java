/*
 * Feeds a speed tracker hand-made GPS fixes through a location manager built in the test, and
 * checks that its current value follows recent movement rather than the whole history: ten still
 * fixes followed by thirty moving ones must read about 5 m/s.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.location.Location;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTrackerTest {

    private static final double METERS_PER_DEGREE_LATITUDE = 111_000;

    @Test
    public void speedFollowsTheLastFixesOnly() {
        // A PublishSubject passes fixes only to the subscribers present at that moment, so the
        // fixes are sent only after resume.
        final PublishSubject<FilteredLocation> updates = PublishSubject.create();
        SpeedTracker tracker = SpeedTracker.create(RuntimeEnvironment.getApplication(), new LocationManager() {
            @Override
            public Observable<FilteredLocation> getLocationUpdates() {
                return updates;
            }

            @Override
            public Observable<Location> getLastKnownLocation() {
                // No earlier position is supplied, so only the fixes sent below reach the tracker.
                return Observable.empty();
            }
        });
        tracker.resume(new TestSubscriber<Float>());

        // Ten seconds standing, then thirty seconds at about 5 m/s. Over all fixes that averages
        // under 4 m/s; over the last few it is the running pace.
        double latitude = 52.5;
        long time = 0;
        for (int i = 0; i < 10; i++, time += 1000) {
            updates.onNext(fix(latitude, time));
        }
        for (int i = 0; i < 30; i++, time += 1000) {
            // Each step moves 5 m north in 1 s. The whole series covers 150 m in 39 s, about 3.85
            // m/s, so a reading of 5 ± 0.1 rules out an average over all fixes.
            latitude += 5 / METERS_PER_DEGREE_LATITUDE;
            updates.onNext(fix(latitude, time));
        }

        assertEquals(5f, tracker.getCurrentValue(), 0.1f);
    }

    /**
     * Longitude is fixed, so the distance between fixes comes from latitude alone.
     */
    private static FilteredLocation fix(double latitude, long time) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(13.4);
        location.setTime(time);
        return FilteredLocation.create(location, location);
    }
}
