/*
 * Base for pausable value streams. resume subscribes to a fresh observable only when none is
 * active, and pause unsubscribes it. reset pauses first and then lets the subclass clear its
 * state. Values the subscriber cannot take in time are dropped.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public abstract class Tracker<T> {

    protected static final int MAX_RETRY_COUNT = 15;

    private Subscription subscription;

    public void pause() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            Log.d(getClass().getSimpleName(), "Tracker pause");
            subscription.unsubscribe();
        }
    }

    public void resume(Subscriber<T> subscriber) {
        if (subscription == null || subscription.isUnsubscribed()) {
            Log.d(getClass().getSimpleName(), "Tracker resumed");
            subscription = createFreshObservable()
                    .onBackpressureDrop()
                    .subscribe(subscriber);
        }
    }

    /**
     * Pausing first lets the subclass's unsubscribe hook run on the old state before onReset
     * clears it.
     */
    public void reset() {
        Log.d(getClass().getSimpleName(), "Tracker reset");
        pause();
        onReset();
    }

    public abstract T getCurrentValue();
    protected abstract void onReset();
    protected abstract Observable<T> createFreshObservable();
}
