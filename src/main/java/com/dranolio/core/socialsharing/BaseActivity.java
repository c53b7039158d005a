/*
 * Gives activities a helper that delivers an Observable's results on the main thread and stops
 * them when the activity is destroyed.
 */
package com.dranolio.core.socialsharing;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BaseActivity extends RxAppCompatActivity {

    protected final <T> Observable<T> bindObservable(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread())
                .compose(BaseActivity.this.bindUntilEvent(ActivityEvent.DESTROY));
    }
}
