/*
 * Ties one shared ConnectionChangeReceiver to activity creation and destruction through the
 * application's activity lifecycle callbacks. The result is that connectivity broadcasts are
 * received only while at least one activity exists. Registration and unregistration both go
 * through the application context rather than the activity, so the receiver is not bound to the
 * activity that triggered registration. All other lifecycle callbacks do nothing.
 */
package com.dranolio.running.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.dranolio.running.core.utils.L;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Registers the connection change receiver once when the first activity is created and unregisters it when the
 * last created activity is destroyed. The number of created activities is kept in an {@link AtomicInteger}.
 */
public class ConnectionChangeReceiverLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private final String TAG = getClass().getSimpleName();

    /**
     * One receiver instance is used for both registration and unregistration, which
     * unregisterReceiver needs in order to match the earlier registration.
     */
    private final ConnectionChangeReceiver connectionChangeReceiver = new ConnectionChangeReceiver();
    /**
     * Counts activities that have been created and not yet destroyed; the receiver should be
     * registered while it is above zero.
     */
    private AtomicInteger activeActivities = new AtomicInteger(0);

    @Inject
    public ConnectionChangeReceiverLifecycleCallback() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The zero check comes before the increment, so only the first creation in a run
        // registers. For example, a count of 0 registers and becomes 1, while a count of 1 just
        // becomes 2.
        if (activeActivities.get() == 0) {
            L.d(TAG, "Registering connection change receiver");
            activity.getApplicationContext()
                    .registerReceiver(connectionChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        activeActivities.incrementAndGet();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Because the count is decremented first and the new value is compared, only the
        // destruction that takes the count from 1 to 0 unregisters. For example, 2 becomes 1 and
        // does nothing, and 1 becomes 0 and unregisters.
        if (activeActivities.decrementAndGet() == 0) {
            L.d(TAG, "Unregister connection change receiver");
            activity.getApplicationContext().unregisterReceiver(connectionChangeReceiver);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        /* no-op */
    }

    @Override
    public void onActivityResumed(Activity activity) {
    /* no-op */
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    /* no-op */
    }

    @Override
    public void onActivityStarted(Activity activity) {
    /* no-op */
    }

    @Override
    public void onActivityStopped(Activity activity) {
    /* no-op */
    }
}
