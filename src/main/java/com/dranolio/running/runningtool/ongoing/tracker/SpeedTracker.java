/*
 * Turns filtered location updates into a smoothed running speed stream. Each update goes to the
 * auto-pause tracker and into a window of recent locations. The average speed over that window
 * feeds an exponential moving average, and the new average is emitted. While the auto-pause
 * tracker's current value is true, getCurrentValue returns zero instead of the average.
 * Unsubscribing emits the last speed and then clears the window, the average and the auto-pause
 * state, so the next resume starts from nothing.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;
import com.dranolio.running.runningtool.ongoing.tracker.utils.ExponentialMovingAverage;
import com.dranolio.running.runningtool.ongoing.tracker.utils.LimitedQueue;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class SpeedTracker extends Tracker<Float> {

    /**
     * MAX_LOCATIONS bounds the location window used for the speed estimate. ALPHA is the weight
     * each new reading gets in the moving average, so with 0.4 the older average keeps 60 percent.
     */
    private static final int MAX_LOCATIONS = 5;
    private static final float SEC_IN_MS = 1000.0f;
    private static final float ALPHA = 0.4f;

    private final LocationManager locationManager;
    private final AutoPauseTracker autoPauseTracker;
    private final ExponentialMovingAverage average = new ExponentialMovingAverage(ALPHA);
    private final LimitedQueue<Location> locations = new LimitedQueue<>(MAX_LOCATIONS);

    public static SpeedTracker create(Context context, LocationManager locationManager) {
        return new SpeedTracker(context, locationManager);
    }

    private SpeedTracker(Context context, LocationManager locationManager) {
        this.locationManager = locationManager;
        this.autoPauseTracker = AutoPauseTracker.create(context);
    }

    public AutoPauseTracker getAutoPauseTracker() {
        return autoPauseTracker;
    }

    @Override
    public synchronized Float getCurrentValue() {
        if (autoPauseTracker.getCurrentValue()) {
            return 0f;
        } else {
            return getSpeed();
        }
    }

    @Override
    protected Observable<Float> createFreshObservable() {
        return Observable.create(new SpeedObservable());
    }

    @Override
    protected void onReset() {
        locations.clear();
        autoPauseTracker.reset();
        average.reset();
    }

    /**
     * The window must hold the new location before calculateSpeed runs, and the result is smoothed
     * at once. That way getSpeed already reflects this update when the observer is notified.
     */
    private void addLocation(Location location) {
        autoPauseTracker.addLocation(location);
        locations.add(location);
        average.calculate(calculateSpeed());
    }

    /**
     * Average speed over the window in metres per second: total distance between consecutive fixes
     * divided by the total seconds between them. Example: gaps summing to 20 m over 8000 ms give
     * 20 / 8 = 2.5 m/s. Fewer than two fixes, or fixes that all share one timestamp, give 0 rather
     * than dividing by zero.
     */
    private float calculateSpeed() {
        if (locations.size() <= 1) {
            return 0;
        }

        float distance = 0f;
        float time = 0f;

        for (int i = 1; i < locations.size(); i++) {
            Location current = locations.get(i);
            Location previous = locations.get(i - 1);

            distance += current.distanceTo(previous);
            time += (current.getTime() - previous.getTime()) / SEC_IN_MS;
        }

        if (time == 0) {
            return 0;
        } else {
            return distance / time;
        }
    }

    private float getSpeed() {
        return average.getAverage();
    }

    private class SpeedObservable implements Observable.OnSubscribe<Float> {

        @Override
        public void call(final Subscriber<? super Float> subscriber) {
            // Location errors resubscribe up to MAX_RETRY_COUNT times before reaching the
            // subscriber. Each update is recorded even after the subscriber has gone, but it is
            // emitted only while the subscriber is still subscribed.
            subscriber.add(
                    locationManager.getLocationUpdates()
                            .retry(MAX_RETRY_COUNT)
                            .subscribe(new Action1<FilteredLocation>() {
                                @Override
                                public void call(FilteredLocation filteredLocation) {
                                    // Smoothing example: a previous average of 2.0 and a new
                                    // window speed of 2.5 give 0.4 * 2.5 + 0.6 * 2.0 = 2.2.
                                    addLocation(filteredLocation.filtered());
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onNext(getSpeed());
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onError(throwable);
                                    }
                                }
                            }));

            // Runs when the subscriber unsubscribes. It emits the final speed before onReset wipes
            // the state.
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    Log.d(TimeTracker.class.getSimpleName(), "SpeedTracker unsubscribed");
                    subscriber.onNext(getSpeed());
                    onReset();
                    subscriber.unsubscribe();
                }
            }));
        }
    }
}
