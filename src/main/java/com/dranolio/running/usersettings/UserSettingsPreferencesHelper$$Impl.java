/*
 * Backs UserSettingsPreferencesHelper with the private "UserSettingsPreferencesHelper" preferences
 * file. It exposes the shouldAskForRating flag plus generic contains, remove, clear and listener
 * registration. UserSettingsManager also writes this file directly and registers its change
 * listener through this class.
 */
package com.dranolio.running.usersettings;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class UserSettingsPreferencesHelper$$Impl implements UserSettingsPreferencesHelper, SharedPreferenceActions {
  private final SharedPreferences preferences;

  public UserSettingsPreferencesHelper$$Impl(Context context) {
    this.preferences = context.getSharedPreferences("UserSettingsPreferencesHelper", Context.MODE_PRIVATE);
  }

  @Override
  public boolean shouldAskForRating() {
    // An unset key reads as true, the same default UserSettingsManager uses when comparing with
    // the server.
    return preferences.getBoolean("shouldAskForRating", true);
  }

  @Override
  public void shouldAskForRating(boolean value) {
    preferences.edit().putBoolean("shouldAskForRating", value).apply();
  }

  public SharedPreferences get() {
    return preferences;
  }

  public boolean contains(String propertyName) {
    return preferences.contains(propertyName);
  }

  public void remove(String propertyName) {
    preferences.edit().remove(propertyName).apply();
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
    preferences.edit().clear().apply();
  }

  /**
   * Removes only the declared key, unlike clear, which empties the whole file.
   */
  public void clearDefined() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove("shouldAskForRating");
    editor.apply();
  }

  public void initDefaults() {
    // Writes the current value back, so a missing key gets stored as its default true.
    shouldAskForRating(shouldAskForRating());
  }
}
