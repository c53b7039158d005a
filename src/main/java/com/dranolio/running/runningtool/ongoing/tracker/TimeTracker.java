/*
 * Measures elapsed active time on a one-second tick from the monotonic clock and emits it in
 * seconds rounded to one decimal. Each tick adds the time since the previous tick. Unsubscribing
 * adds the last partial interval, emits it, and zeroes the last timestamp so the paused gap is not
 * counted on resume. With a limit, the stream emits the limit itself and completes once elapsed
 * time reaches it; a limit of zero means no limit.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class TimeTracker extends Tracker<Float> {

    public static final int INTERVAL = 1000;

    private static final int NO_LIMIT = 0;
    private static final float FACTOR_10 = 10.f;
    private static final float FACTOR_100 = 100.f;

    /**
     * All three are in milliseconds. A lastTimeStamp of zero means no tick has been seen since the
     * stream last started.
     */
    private long maxTime;
    private long elapsedTime;
    private long lastTimeStamp;

    public static TimeTracker noLimit() {
        return new TimeTracker(NO_LIMIT);
    }

    public static TimeTracker withLimit(long limit) {
        return new TimeTracker(limit);
    }

    private TimeTracker(long maxTime) {
        this.maxTime = maxTime;
    }

    @Override
    public synchronized Float getCurrentValue() {
        return transform(elapsedTime);
    }

    @Override
    protected void onReset() {
        elapsedTime = 0;
    }

    @Override
    protected Observable<Float> createFreshObservable() {
        return Observable.create(new TimeObservable());
    }

    /**
     * Converts milliseconds to seconds with one decimal. Example: 12345 ms gives 123.45, which
     * rounds to 123, then becomes 12.3.
     */
    private float transform(long time) {
        return Math.round(time / FACTOR_100) / FACTOR_10;
    }

    /**
     * The first call after a start only records the timestamp, so elapsed time grows only between
     * ticks of one running subscription.
     */
    private void updateTime() {
        final long ts = SystemClock.elapsedRealtime();
        if (lastTimeStamp != 0) {
            elapsedTime += ts - lastTimeStamp;
        }
        lastTimeStamp = ts;
    }

    private class TimeObservable implements Observable.OnSubscribe<Float> {
        @Override
        public void call(final Subscriber<? super Float> subscriber) {
            // The initial delay is zero, so the first tick arrives at once and sets the baseline
            // timestamp.
            subscriber.add(Observable.interval(NO_LIMIT, INTERVAL, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long value) {
                            updateTime();
                            if (!subscriber.isUnsubscribed()) {
                                // Example: with a limit of 60000 ms and 60400 ms elapsed, the
                                // stream emits 60.0 rather than 60.4 and then completes.
                                if (elapsedTime >= maxTime && maxTime != NO_LIMIT) {
                                    subscriber.onNext(transform(maxTime));
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onNext(transform(elapsedTime));
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.d(TimeTracker.class.getSimpleName(), "TimeObservable failed", throwable);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(throwable);
                            }
                        }
                    }));

            subscriber.add(Subscriptions.create(new rx.functions.Action0() {
                @Override
                public void call() {
                    Log.d(TimeTracker.class.getSimpleName(), "TimeObservable unsubscribed");
                    updateTime();
                    subscriber.onNext(transform(elapsedTime));
                    lastTimeStamp = NO_LIMIT;
                    subscriber.unsubscribe();
                }
            }));
        }
    }
}
