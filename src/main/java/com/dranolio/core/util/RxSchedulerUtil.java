/*
 * Supplies an Rx transformer that moves work onto the io scheduler and results onto the Android
 * main thread.
 */
package com.dranolio.core.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxSchedulerUtil {

    private RxSchedulerUtil() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyIoSchedulers() {
        // Meant for compose(); each call returns a new transformer.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
