// Stand-in for Google Play services' GcmNetworkManager, which schedules background tasks through the
// Play services app. Here scheduling starts the task's service (it must be in the manifest) after the
// task's start delay once the device is connected (as a task that asks for no network requires),
// waiting for connectivity to return when it is not, and the service runs the task.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String EXTRA_TAG = "com.google.android.gms.gcm.TAG";
    static final String EXTRA_EXTRAS = "com.google.android.gms.gcm.EXTRAS";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    public void schedule(Task task) {
        final Intent intent = new Intent()
                .setComponent(new ComponentName(mContext, task.mServiceName))
                .putExtra(EXTRA_TAG, task.mTag)
                .putExtra(EXTRA_EXTRAS, task.mExtras);
        start(intent, task.startDelaySeconds() * 1000);
    }

    void start(final Intent intent, long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isConnected()) {
                    mContext.startService(intent);
                    return;
                }
                mContext.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent broadcast) {
                        if (isConnected()) {
                            mContext.unregisterReceiver(this);
                            mContext.startService(intent);
                        }
                    }
                }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }, delayMillis);
    }

    private boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
