/*
 * Test Ticker whose ticks are emitted by hand through advance().
 */
package com.dranolio.running.time.ticker;

import rx.Observable;
import rx.subjects.PublishSubject;

public class FakeTicker implements Ticker {
    private final PublishSubject<Void> publishSubject = PublishSubject.create();

    @Override
    public Observable<Void> ticks() {
        return publishSubject.asObservable();
    }

    /**
     * Emits amount ticks synchronously; zero or a negative amount emits none, and only current
     * subscribers receive them.
     */
    public void advance(int amount) {
        for (int i = 0; i < amount; i++) {
            publishSubject.onNext(null);
        }
    }
}
