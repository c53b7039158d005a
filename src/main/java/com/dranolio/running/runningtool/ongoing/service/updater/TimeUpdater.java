/*
 * Exposes a Stopwatch's elapsed seconds as an updater stream, stopping the stopwatch on pause and
 * starting it on resume. Subscribers first receive the elapsed seconds read when updates() was
 * called.
 */
package com.dranolio.running.runningtool.ongoing.service.updater;

import com.dranolio.running.time.Stopwatch;

import rx.Observable;

public class TimeUpdater extends TimerServiceUpdater<Integer> {

    private final Stopwatch stopwatch;

    public TimeUpdater() {
        this(new Stopwatch());
    }

    public TimeUpdater(Stopwatch stopwatch) {
        this.stopwatch = stopwatch;
    }

    @Override
    protected Observable<Integer> createUpdaterObservable() {
        return stopwatch.elapsedSecondsObservable();
    }

    @Override
    protected void onPause() {
        stopwatch.stop();
    }

    @Override
    protected void onResume() {
        stopwatch.start();
    }

    /** Start with last elapsed time value when subscribing */
    @Override
    public Observable<Integer> updates() {
        return super.updates().startWith(stopwatch.elapsedSeconds());
    }
}
