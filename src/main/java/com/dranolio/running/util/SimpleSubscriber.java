package com.dranolio.running.util;

import com.dranolio.running.core.utils.L;

import rx.Observer;
import rx.Subscriber;

/**
 * Hands a tracker's values on to an observer, such as a subject that screens watch. Only values
 * pass: the end of one tracker run must not end the subject, which the resumed tracker feeds
 * again. Errors are logged.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    private final Observer<? super T> observer;

    public SimpleSubscriber(Observer<? super T> observer) {
        this.observer = observer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        L.e(SimpleSubscriber.class, "tracker failed", e);
    }

    @Override
    public void onNext(T value) {
        observer.onNext(value);
    }
}
