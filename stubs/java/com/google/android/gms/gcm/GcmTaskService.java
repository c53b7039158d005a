// Stand-in for Google Play services' GcmTaskService: a service that runs the tasks that
// GcmNetworkManager schedules for it, one at a time on a worker thread, and runs a task again
// later when it asks to be rescheduled.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    private static final long RESCHEDULE_DELAY_MILLIS = 30000;

    private ExecutorService mExecutor;

    public abstract int onRunTask(TaskParams params);

    @Override
    public void onCreate() {
        super.onCreate();
        mExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        final String tag = intent == null ? null : intent.getStringExtra(GcmNetworkManager.EXTRA_TAG);
        if (tag == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final Bundle extras = intent.getBundleExtra(GcmNetworkManager.EXTRA_EXTRAS);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                int result = onRunTask(new TaskParams(tag, extras == null ? new Bundle() : extras));
                if (result == GcmNetworkManager.RESULT_RESCHEDULE) {
                    GcmNetworkManager.getInstance(GcmTaskService.this).start(intent, RESCHEDULE_DELAY_MILLIS);
                }
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
