package com.dranolio.running.util;

import com.dranolio.core.util.RxSchedulerUtil;

import rx.Observable;
import rx.Subscription;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Unsubscribes unless the subscription is null or already unsubscribed.
     */
    public static void safeUnsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Does the work on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> scheduleObservable() {
        return RxSchedulerUtil.applyIoSchedulers();
    }
}
