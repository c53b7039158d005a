/*
 * Common preference operations: clearing stored values and adding or removing change listeners.
 */
package de.devland.esperandro;

import android.content.SharedPreferences;

public interface SharedPreferenceActions {
    void clear();

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
