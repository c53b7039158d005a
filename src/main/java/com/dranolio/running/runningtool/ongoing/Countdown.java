/*
 * Emits the strings of the countdown_array resource one per second on the main thread, starting
 * immediately. With an array of 3 strings it emits strings 0, 1, 2 and then string 2 again before
 * completing, because takeUntil also passes on the item that stops it, and that index is mapped to
 * the last string. The counter last belongs to the instance and is never reset. A second start
 * therefore continues from where the first one stopped, and concurrent subscriptions share it.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;

import com.dranolio.running.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class Countdown {

    private static final int PERIOD = 1;
    private static final int DELAY = 0;

    private final String[] array;
    private int last;

    public Countdown(final Context context) {
        array = context.getResources().getStringArray(R.array.countdown_array);
    }

    public Observable<String> start() {
        return Observable.interval(DELAY, PERIOD, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(final Long aLong) {
                        // Uses the shared counter instead of the interval's tick value, so each
                        // subscription advances the same count.
                        return last++;
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(final Integer integer) {
                        // Completes once the index reaches the array length; takeUntil still emits
                        // that item.
                        return integer > array.length - 1;
                    }
                })
                .map(new Func1<Integer, String>() {
                    @Override
                    public String call(final Integer integer) {
                        String value;
                        // An index past the end maps to the last string instead of reading outside
                        // the array.
                        if (integer < array.length) {
                            value = array[integer];
                        } else {
                            value = array[array.length - 1];
                        }
                        return value;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
