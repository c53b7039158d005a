/*
 * Pulls the server copy of user settings, reconciles it with the local preferences file, and only
 * then starts watching local edits. For each fetched result, setUserSettings runs setBoolean on
 * the tracked setting. That call either writes the server value locally or queues the local value
 * into one update request, and the device's pending-sync flag is then cleared. When the fetch
 * ends, with or without error, the change listener is registered, so later local edits are pushed
 * by UserSettingsPreferenceChangeListener.
 */
package com.dranolio.running.usersettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.running.R;
import com.dranolio.running.tools.DevicePreferencesHelper;

import javax.inject.Named;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class UserSettingsManager {
    private final Context context;
    private final UserSettingsApi userSettingsApi;
    private final DevicePreferencesHelper devicePreferencesHelper;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;
    private final SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

    public UserSettingsManager(Context context, UserSettingsApi userSettingsApi,
            DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper,
            @Named(UserSettingsPreferenceChangeListener.INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER)
            SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.context = context;
        this.userSettingsApi = userSettingsApi;
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
        this.onSharedPreferenceChangeListener = onSharedPreferenceChangeListener;
    }

    /**
     * Reads the device flag that syncUserSettings clears after a fetched result has been applied.
     */
    public boolean shouldSyncUserSettings() {
        return devicePreferencesHelper.shouldSyncUserSettings();
    }

    /**
     * Callers see only completion or error, because the final map discards the UserSettings value
     * once it has been applied.
     */
    public Observable<Void> syncUserSettings() {
        return userSettingsApi.getUserSettings(context.getString(R.string.usersettings_product))
                .doOnNext(new Action1<UserSettings>() {
                    @Override
                    public void call(UserSettings userSettings) {
                        setUserSettings(userSettings);
                        // Cleared only when a result arrives, so an error leaves the flag set for
                        // the next attempt.
                        devicePreferencesHelper.shouldSyncUserSettings(false);
                    }
                }).doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Cannot synchronize UserSettings!");
                    }
                }).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Register the preference change listener only after the synchronization has finished
                        userSettingsPreferencesHelper.registerOnChangeListener(onSharedPreferenceChangeListener);
                    }
                }).map(MapToVoidFunc1.<UserSettings>create());
    }

    private void setUserSettings(UserSettings userSettings) {
        UpdateUserSettingsRequest request = new UpdateUserSettingsRequest();
        // Opens the same preferences file that UserSettingsPreferencesHelper$$Impl uses, so values
        // written here are what the rest of the app reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserSettingsPreferencesHelper", Context.MODE_PRIVATE);
        // The default true matches the unset default in
        // UserSettingsPreferencesHelper$$Impl.shouldAskForRating.
        setBoolean(userSettings, context.getString(R.string.usersetting_shouldAskForRating),
                sharedPreferences, request, true);

        // Settings that only the app had are sent in one batched request; the outcome is only
        // logged and never retried here.
        if (!request.isEmpty()) {
            userSettingsApi.updateUserSettings(context.getString(R.string.usersettings_product), request)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void result) {
                            Timber.d("UserSettings synchronized");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable t) {
                            Timber.e(t, "Cannot update UserSettings");
                        }
                    });
        }
    }

    /**
     * Worked cases: the server has null and the local value is unset, so the default true is
     * queued as "true" for upload. The server has false and the local value is true, so false is
     * written locally and nothing is sent. Both are true, so nothing happens. Whenever the server
     * has a value, it wins.
     */
    private void setBoolean(UserSettings userSettings, String userSettingsId, SharedPreferences sharedPreferences,
            UpdateUserSettingsRequest request, boolean defaultValue) {
        Boolean userSettingsOutside = userSettings.getBooleanField(userSettingsId, null);
        Boolean userSettingsInTheApp = sharedPreferences.getBoolean(userSettingsId, defaultValue);

        if (userSettingsOutside == null) {
            // If the user settings are in the app but not outside, save them outside...
            request.add(userSettingsId, String.valueOf(userSettingsInTheApp));
        } else if (!userSettingsOutside.equals(userSettingsInTheApp)) {
            // ...otherwise, if the values differ, store the server's value in the app.
            sharedPreferences.edit().putBoolean(userSettingsId, userSettingsOutside).apply();
        }
    }
}
