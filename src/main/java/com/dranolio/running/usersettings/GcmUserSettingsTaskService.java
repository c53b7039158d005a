/*
 * Pushes one user-setting key/value pair to the settings API as a persisted one-off background
 * job, used when a preference changes while the network is down. newTask packs the pair into the
 * task extras. GcmNetworkManager later starts the service, and onCreate fills the injected API and
 * preference manager. onRunTask then reads the pair back and blocks until the request ends. A
 * missing token, an interrupted wait or a failed request returns a reschedule, so the job is tried
 * again.
 */
package com.dranolio.running.usersettings;

import android.os.Bundle;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.google.common.base.Strings;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.functions.Action1;

import timber.log.Timber;

public class GcmUserSettingsTaskService extends GcmTaskService {
    /**
     * Extras keys written by newTask and read back by onRunTask; both sides must use the same
     * names.
     */
    private static final String KEY_ARG = "key";
    private static final String VALUE_ARG = "value";
    private static final String TAG_PREFIX = "user_settings_";

    @Inject protected UserSettingsApi userSettingsApi;
    @Inject SharedPreferenceManager sharedPreferenceManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onRunTask, because that method dereferences both
        // injected fields.
        BaseApplication.get(getApplicationContext()).appInjector().inject(this);
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        // Checked first so no request is sent without credentials, while the pending pair stays in
        // the persisted task.
        if (!sharedPreferenceManager.isTokensAvailable()) {
            // No tokens available, try again later.
            return GcmNetworkManager.RESULT_RESCHEDULE;
        }

        String key = taskParams.getExtras().getString(KEY_ARG);
        String value = taskParams.getExtras().getString(VALUE_ARG);
        // A missing or empty key or value skips the request and falls through to success, so such
        // a task is dropped rather than retried.
        if (!Strings.isNullOrEmpty(key) && !Strings.isNullOrEmpty(value)) {
            final CountDownLatch done = new CountDownLatch(1);
            // A one-element array lets the anonymous error callback record failure, since captured
            // locals must be final. The latch's countDown and await make that write visible to
            // this thread.
            final boolean[] failed = new boolean[1];
            userSettingsApi.updateUserSettings(getString(R.string.usersettings_product),
                    new UpdateUserSettingsRequest().add(key, value))
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void result) {
                            Timber.d("UserSettings synchronized from task");
                            done.countDown();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            Timber.e(t, "Cannot update UserSettings from task");
                            failed[0] = true;
                            done.countDown();
                        }
                    });
            try {
                // onRunTask runs on a background thread, so blocking here until either callback
                // counts down turns the asynchronous call into the synchronous result the
                // scheduler expects.
                done.await();
            } catch (InterruptedException e) {
                return GcmNetworkManager.RESULT_RESCHEDULE;
            }
            if (failed[0]) {
                return GcmNetworkManager.RESULT_RESCHEDULE;
            }
        }
        // Success is returned once the request has finished without error. A failed request
        // triggers a reschedule.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    public static Task newTask(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARG, key);
        bundle.putString(VALUE_ARG, value);

        // The millisecond suffix gives each task its own tag, so changes queued at different
        // moments are scheduled as separate tasks.
        String tag = TAG_PREFIX + System.currentTimeMillis();
        // Persisted tasks survive a device restart, and the window asks for execution between 0
        // and 30 seconds after scheduling.
        return new OneoffTask.Builder()
                .setService(GcmUserSettingsTaskService.class)
                .setPersisted(true)
                .setExecutionWindow(0, 30)
                .setTag(tag)
                .setExtras(bundle)
                .build();
    }
}
