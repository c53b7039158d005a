// Stand-in for RxUi (com.artemzin.rxui), which no registry serves: binds a presenter's streams to a
// view's sinks, the sinks acting on the main thread.
package com.artemzin.rxui;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class RxUi {
    private RxUi() {
    }

    /** Hands the stream to the sink; the Subscription ends the binding. */
    public static <T> Subscription bind(Observable<T> source, Func1<Observable<T>, Subscription> sink) {
        return sink.call(source);
    }

    /** A sink that runs action on the main thread for each item of the stream it is given. */
    public static <T> Func1<Observable<T>, Subscription> ui(final Action1<T> action) {
        return new Func1<Observable<T>, Subscription>() {
            @Override
            public Subscription call(Observable<T> source) {
                return source.observeOn(AndroidSchedulers.mainThread()).subscribe(action);
            }
        };
    }
}
