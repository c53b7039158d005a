/*
 * Reacts to each change in the user-settings preferences file by sending the changed key and its
 * value to the settings API. With a network it sends the update directly and only logs the
 * outcome. Without one, it hands the pair to GcmUserSettingsTaskService as a persisted task that
 * retries later. UserSettingsManager registers it after the first server sync.
 */
package com.dranolio.running.usersettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.running.R;
import com.dranolio.running.util.network.NetworkManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;
import com.google.common.base.Strings;

import rx.functions.Action1;

import timber.log.Timber;

public class UserSettingsPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER = "INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER";
    private final UserSettingsApi userSettingsApi;
    private final Context context;
    private final NetworkManager networkManager;

    public UserSettingsPreferenceChangeListener(UserSettingsApi userSettingsApi,
            Context context, NetworkManager networkManager) {
        this.userSettingsApi = userSettingsApi;
        this.context = context;
        this.networkManager = networkManager;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reading through getAll accepts any stored type, and String.valueOf turns a boolean into
        // "true" or "false". A removed key yields null, so nothing is sent.
        Object rawValue = sharedPreferences.getAll().get(key);
        String value = rawValue == null ? null : String.valueOf(rawValue);
        if (!Strings.isNullOrEmpty(value)) {
            if (networkManager.isNetworkAvailable()) {
                userSettingsApi.updateUserSettings(context.getResources().getString(R.string.usersettings_product),
                        new UpdateUserSettingsRequest().add(key, value))
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void result) {
                                Timber.d("UserSettings synchronized from preferences");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable t) {
                                Timber.e(t, "Cannot update UserSettings from preferences");
                            }
                        });
            } else {
                // Offline changes are deferred instead of dropped, and each gets its own task with
                // a timestamp tag.
                Task task = GcmUserSettingsTaskService.newTask(key, value);
                GcmNetworkManager.getInstance(context).schedule(task);
            }
        }
    }
}
