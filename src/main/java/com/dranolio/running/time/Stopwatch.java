/*
 * Counts whole seconds by subscribing to a Ticker and publishing each new count through a
 * BehaviorSubject. start() subscribes and stop() unsubscribes but keeps the count, so a later
 * start() resumes from it; reset() stops and sets the count back to zero. All state changes happen
 * under the instance lock, including tick handling on the ticker's thread. Example: start, three
 * ticks emit 1, 2, 3; stop, start, one tick emits 4.
 */
package com.dranolio.running.time;

import com.dranolio.running.time.ticker.DefaultTicker;
import com.dranolio.running.time.ticker.Ticker;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class Stopwatch {
    private final Ticker ticker;
    /**
     * Seeded with 0 so that a new observer at once receives the latest count, for example 3 after
     * three ticks.
     */
    private BehaviorSubject<Integer> subject = BehaviorSubject.create(0);
    private Subscription sub;

    private int elapsedSeconds;
    private boolean isRunning;

    public Stopwatch() {
        ticker = new DefaultTicker();
    }

    public Stopwatch(Ticker ticker) {
        this.ticker = ticker;
    }

    public synchronized boolean isRunning() {
        return isRunning;
    }

    public synchronized void start() {
        if (isRunning) {
            throw new IllegalStateException("This stopwatch is already running.");
        }
        isRunning = true;

        sub = ticker.ticks().subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                synchronized (Stopwatch.this) {
                    // A tick already on its way when stop() or reset() takes the lock is dropped
                    // here instead of being counted.
                    if (!isRunning) {
                        return;
                    }
                    elapsedSeconds++;
                    subject.onNext(elapsedSeconds);
                }
            }
        });
    }

    public synchronized void stop() {
        if (!isRunning) {
            throw new IllegalStateException("This stopwatch is already stopped.");
        }
        isRunning = false;
        sub.unsubscribe();
    }

    public synchronized void reset() {
        isRunning = false;
        elapsedSeconds = 0;
        if (sub != null && !sub.isUnsubscribed()) {
            sub.unsubscribe();
        }
        subject.onNext(0);
    }

    public Observable<Integer> elapsedSecondsObservable() {
        return subject.asObservable();
    }

    public synchronized int elapsedSeconds() {
        return elapsedSeconds;
    }
}
