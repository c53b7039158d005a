/*
 * Ticker backed by one java.util.Timer that every subscription shares, so all ticks run on that
 * single timer thread. Each subscription schedules its own task and emits null as its Void tick.
 */
package com.dranolio.running.time.ticker;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public class DefaultTicker implements Ticker {
    private final Timer timer = new Timer();

    /*
     * Emits once per second; the scheduled task is cancelled on unsubscription.
     */
    @Override
    public Observable<Void> ticks() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                final TimerTask tickerTask = new TimerTask() {
                    @Override
                    public void run() {
                        subscriber.onNext(null);
                    }
                };

                // The first tick comes after 1000 ms; at a fixed rate, delayed runs are followed
                // by quicker ones so the long-run rate holds.
                timer.scheduleAtFixedRate(tickerTask, 1000, 1000);

                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        tickerTask.cancel();
                    }
                }));
            }
        });
    }
}
