package com.dranolio.core.util;

import rx.functions.Action1;
import timber.log.Timber;

public final class LogHelper {

    private LogHelper() {
    }

    /**
     * An error action for subscribe that only logs the error.
     */
    public static Action1<Throwable> loggingAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Unhandled error in subscription");
            }
        };
    }
}
