/*
 * Keeps the install-event sent flag as a boolean in the app's default SharedPreferences under
 * "installEventAlreadySent". The getter/setter pair implements FacebookAppEventPersistence, and
 * the other methods add raw access, key removal and change listeners.
 */
package com.dranolio.core.fbappevents;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.devland.esperandro.SharedPreferenceActions;

public class FacebookAppEventPersistence$$Impl implements FacebookAppEventPersistence, SharedPreferenceActions {
    private final SharedPreferences preferences;

    /** Creates a new implementation for the given interface. */
    public FacebookAppEventPersistence$$Impl(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean installEventAlreadySent() {
        // Defaults to false when the key is absent, so a fresh install reports the event.
        return preferences.getBoolean("installEventAlreadySent", false);
    }

    @Override
    public void installEventAlreadySent(boolean value) {
        // apply writes to disk in the background, but the getter sees the new value at once.
        preferences.edit().putBoolean("installEventAlreadySent", value).apply();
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

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        // Empties the whole default preferences file, including keys stored there by other code,
        // whereas clearDefined removes only this flag.
        preferences.edit().clear().apply();
    }

    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("installEventAlreadySent");
        editor.apply();
    }

    public void initDefaults() {
        // Writes back the current value, or false if it is absent, so the key exists afterwards.
        installEventAlreadySent(installEventAlreadySent());
    }
}
