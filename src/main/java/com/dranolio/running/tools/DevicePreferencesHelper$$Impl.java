/*
 * Typed accessors over the SharedPreferences file named DevicePreferencesHelper, with a getter and
 * setter pair for each of four keys. Getters fall back to fixed defaults when a key is absent, and
 * each setter writes its one key through apply(). The remaining methods expose the preferences
 * directly or remove keys from them.
 */
package com.dranolio.running.tools;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class DevicePreferencesHelper$$Impl implements DevicePreferencesHelper, SharedPreferenceActions {
    private final SharedPreferences preferences;

    public DevicePreferencesHelper$$Impl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("DevicePreferencesHelper", 0);
    }

    public boolean appCrashedLastExecution() {
        return preferences.getBoolean("appCrashedLastExecution", false);
    }

    public void appCrashedLastExecution(boolean value) {
        // apply() updates the in-memory values at once and writes them to disk in the background,
        // so a getter called next already sees the new value.
        preferences.edit().putBoolean("appCrashedLastExecution", value).apply();
    }

    public int rateAppPopupCounter() {
        return preferences.getInt("rateAppPopupCounter", 0);
    }

    public void rateAppPopupCounter(int value) {
        preferences.edit().putInt("rateAppPopupCounter", value).apply();
    }

    public long rateAppTime() {
        // Returns -1 while no rate time has been stored.
        return preferences.getLong("rateAppTime", -1L);
    }

    public void rateAppTime(long value) {
        preferences.edit().putLong("rateAppTime", value).apply();
    }

    public boolean shouldSyncUserSettings() {
        // An absent key reads as true, so settings sync is requested until false is stored.
        return preferences.getBoolean("shouldSyncUserSettings", true);
    }

    public void shouldSyncUserSettings(boolean value) {
        preferences.edit().putBoolean("shouldSyncUserSettings", value).apply();
    }

    public SharedPreferences get() {
        return preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void clearDefined() {
        // A single editor removes only the four keys this class defines and leaves any other keys
        // in the file.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("rateAppPopupCounter");
        editor.remove("rateAppTime");
        editor.remove("shouldSyncUserSettings");
        editor.remove("appCrashedLastExecution");
        editor.apply();
    }

    public void initDefaults() {
        // Writing each getter's result back stores the default for every key still absent, e.g.
        // rateAppTime becomes -1 and shouldSyncUserSettings true, after which contains() reports
        // them; values already present are rewritten unchanged.
        rateAppPopupCounter(rateAppPopupCounter());
        rateAppTime(rateAppTime());
        shouldSyncUserSettings(shouldSyncUserSettings());
        appCrashedLastExecution(appCrashedLastExecution());
    }
}
