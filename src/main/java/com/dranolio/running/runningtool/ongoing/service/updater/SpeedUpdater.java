package com.dranolio.running.runningtool.ongoing.service.updater;

import android.support.v4.util.Pair;

import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.running.runningtool.ongoing.tracker.utils.LimitedQueue;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Speed in distance per second, taken from the oldest and newest stored (distance, seconds) pairs
 * and smoothed with a moving average.
 */
public class SpeedUpdater extends TimerServiceUpdater<Float> {

    /** Minimum number of recent distance and time updates required to calculate speed. */
    protected static final int MIN_RECENT_UPDATES = 2;

    /**
     * Capacity of recentUpdates.
     */
    private static final int MAX_LOCATIONS = 5;

    // Chose to have a factor <0.5 so that past values influence currentValue more than the newValue
    private static final float MOVING_AVERAGE_FACTOR = 0.4f;

    /**
     * Drops the -1 that speedFunc returns for pairs in the same second. A speed of zero passes.
     */
    private static final Func1<Float, Boolean> SPEED_PREDICATE = new Func1<Float, Boolean>() {
        @Override
        public Boolean call(Float speed) {
            return speed >= 0.0f;
        }
    };

    /**
     * Pairs each distance with the latest elapsed seconds.
     */
    private static final Func2<Float, Integer, Pair<Float, Integer>> RESULT_SELECTOR =
            new Func2<Float, Integer, Pair<Float, Integer>>() {
                @Override
                public Pair<Float, Integer> call(Float distance, Integer time) {
                    return new Pair<>(distance, time);
                }
            };

    private final TimeUpdater timeUpdater;
    private final DistanceUpdater distanceUpdater;

    /**
     * A negative value means no speed has been emitted yet. The first speed then passes through
     * without smoothing.
     */
    private float lastSpeedValue = -1.0f;

    // Contains the pairs of (distance, time)
    private final LimitedQueue<Pair<Float, Integer>> recentUpdates = new LimitedQueue<>(MAX_LOCATIONS);

    private final Func1<Void, Boolean> minRecentUpdatesPredicate = new Func1<Void, Boolean>() {
        @Override
        public Boolean call(Void nothing) {
            // Pairs are stored even while paused, but no speed is computed until there are two of
            // them and the updater is running.
            return recentUpdates.size() >= MIN_RECENT_UPDATES && isRunning();
        }
    };

    private final Func1<Void, Float> speedFunc = new Func1<Void, Float>() {
        @Override
        public Float call(Void nothing) {
            Pair<Float, Integer> first = recentUpdates.getFirst();
            Pair<Float, Integer> last = recentUpdates.getLast();
            // Example: first (100, 20 s), last (130, 30 s) gives 30 / 10 = 3.0.
            float distanceDiff = (last.first - first.first);
            int secondsDiff = last.second - first.second;
            if (secondsDiff == 0) {
                // if we get distance updates within the same seconds,
                // we can't calculate a speed yet. So we'll delay this until the
                // next update comes in, by returning -1
                return -1.0f;
            }
            return distanceDiff / secondsDiff;
        }
    };

    /**
     * Calculates a moving average for the current speed, but only if we have a speed.
     */
    private final Func1<Float, Float> averageSpeedFunc = new Func1<Float, Float>() {
        @Override
        public Float call(Float newValue) {
            // Example: last 3.0, new 5.0 gives 0.4 * 5.0 + 0.6 * 3.0 = 3.8.
            if (lastSpeedValue < 0.0f) {
                return newValue;
            }
            // chose value so past values have a higher influence than the new value
            return (MOVING_AVERAGE_FACTOR * newValue) + ((1 - MOVING_AVERAGE_FACTOR) * lastSpeedValue);
        }
    };

    public SpeedUpdater(TimeUpdater timeUpdater, DistanceUpdater distanceUpdater) {
        this.timeUpdater = timeUpdater;
        this.distanceUpdater = distanceUpdater;
    }

    @Override
    protected Observable<Float> createUpdaterObservable() {
        // combineLatest emits on every distance or time update, pairing it with the latest value
        // of the other stream, and emits nothing until both streams have emitted.
        return Observable.combineLatest(distanceUpdater.updates(), timeUpdater.updates(), RESULT_SELECTOR)
                .doOnNext(new Action1<Pair<Float, Integer>>() {
                    @Override
                    public void call(Pair<Float, Integer> value) {
                        recentUpdates.add(value);
                    }
                })
                // Filter out when there is not enough data yet to calculate as speed. By mapping here
                // the type of the observable changes to Void
                .map(MapToVoidFunc1.<Pair<Float, Integer>>create())
                .filter(minRecentUpdatesPredicate)
                .map(speedFunc)
                .filter(SPEED_PREDICATE)
                .map(averageSpeedFunc)
                .doOnNext(new Action1<Float>() {
                    @Override
                    public void call(Float speed) {
                        // The smoothed value is stored, so each average builds on the previous
                        // average rather than on the raw speed.
                        lastSpeedValue = speed;
                    }
                });
    }

    @Override
    protected void onPause() {
        // nothing to do
    }

    @Override
    protected void onResume() {
        // nothing to do
    }
}
