/*
 * Wraps SharedPreferences with typed getters and setters for login tokens, user id, distance unit
 * and several on/off settings. Reads go straight to the preferences. Writes go through one editor
 * that is created lazily and then reused. The save and delete methods return this so calls can be
 * chained, and they are only written out when apply or commit is called. Each setter for a setting
 * writes its change at once.
 */
package com.dranolio.running.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dranolio.running.coach.setup.DistanceUnit;

public class SharedPreferenceManager {
  public static final String EMPTY_STRING = "";

  public static final String USER_ID_KEY = "USER_ID_KEY";
  public static final String REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY";
  public static final String ID_TOKEN_KEY = "ID_TOKEN_KEY";
  public static final String KILOMETER_UNIT_KEY = "KILOMETER_UNIT_KEY";
  public static final String VIBRATION_KEY = "VIBRATION_KEY";
  public static final String GPS_TRACK_SENDING_KEY = "GPS_TRACK_SENDING_KEY";
  public static final String AUTO_PAUSE_KEY = "AUTO_PAUSE_KEY";
  public static final String AUDIO_KEY = "AUDIO_KEY";

  private final SharedPreferences sharedPreferences;

  /**
   * This single editor is kept for the object's whole life, so edits from different callers pile
   * up in it until one of them applies or commits.
   */
  @Nullable
  private SharedPreferences.Editor editor;


  public SharedPreferenceManager(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  public void apply() {
    getEditor().apply();
  }

  public boolean commit() {
    return getEditor().commit();
  }

  /**
   * This removes both tokens and the user id in one asynchronous apply.
   */
  public void deleteAllLoginRelatedValues() {
    deleteLoginToken()
        .deleteRefreshToken()
        .deleteUserId()
        .apply();
  }

  public SharedPreferenceManager deleteLoginToken() {
    getEditor().remove(ID_TOKEN_KEY);
    return this;
  }

  public SharedPreferenceManager deleteRefreshToken() {
    getEditor().remove(REFRESH_TOKEN_KEY);
    return this;
  }

  public SharedPreferenceManager deleteUserId() {
    getEditor().remove(USER_ID_KEY);
    return this;
  }

  public String loadLoginToken() {
    // A missing token reads as an empty string, which isTokensAvailable counts as absent.
    return sharedPreferences.getString(ID_TOKEN_KEY, EMPTY_STRING);
  }

  public String loadRefreshToken() {
    return sharedPreferences.getString(REFRESH_TOKEN_KEY, EMPTY_STRING);
  }

  public long loadUserId() {
    // A missing user id reads as 0.
    return sharedPreferences.getLong(USER_ID_KEY, 0L);
  }

  public SharedPreferenceManager saveLoginToken(String lastLoginToken) {
    getEditor().putString(ID_TOKEN_KEY, lastLoginToken);
    return this;
  }

  public SharedPreferenceManager saveRefreshToken(String refreshToken) {
    getEditor().putString(REFRESH_TOKEN_KEY, refreshToken);
    return this;
  }

  public SharedPreferenceManager saveUserId(long userId) {
    getEditor().putLong(USER_ID_KEY, userId);
    return this;
  }

  public boolean isDistanceUnitKilometer() {
    return DistanceUnit.METRIC.equals(getDistanceUnit());
  }

  public DistanceUnit getDistanceUnit() {
    // A missing value defaults to METRIC's serialized name.
    return DistanceUnit.getByName(sharedPreferences.getString(KILOMETER_UNIT_KEY, DistanceUnit.METRIC.serializedName));
  }

  public void setDistanceUnit(DistanceUnit distanceUnit) {
    // A null unit is ignored and nothing is written.
    if (distanceUnit == null) {
      return;
    }

    // commit writes synchronously and also writes out any edits already pending in the shared
    // editor.
    getEditor()
        .putString(KILOMETER_UNIT_KEY, distanceUnit.serializedName)
        .commit();
  }

  public boolean isVibrationEnabled() {
    return sharedPreferences.getBoolean(VIBRATION_KEY, true);
  }

  public void setVibrationStatus(boolean vibrationEnabled) {
    // apply also writes any pending edits from save or delete calls. The same holds for the other
    // boolean setters.
    getEditor().putBoolean(VIBRATION_KEY, vibrationEnabled).apply();
  }

  @SuppressLint("CommitPrefEdits")
  private SharedPreferences.Editor getEditor() {
    if (editor == null) {
      editor = sharedPreferences.edit();
    }
    return editor;
  }

  public boolean isTokensAvailable() {
    // Tokens count as available if either the login token or the refresh token is non-empty.
    return !TextUtils.isEmpty(loadLoginToken()) || !TextUtils.isEmpty(loadRefreshToken());
  }

  public boolean isGpsTrackSendingEnabled() {
    return sharedPreferences.getBoolean(GPS_TRACK_SENDING_KEY, false);
  }

  public void setGpsTrackSendingEnabled(boolean isEnabled) {
    getEditor().putBoolean(GPS_TRACK_SENDING_KEY, isEnabled).apply();
  }

  public void setAutoPauseEnabled(boolean isEnabled) {
    getEditor().putBoolean(AUTO_PAUSE_KEY, isEnabled).apply();
  }

  public boolean isAutoPauseEnabled() {
    return sharedPreferences.getBoolean(AUTO_PAUSE_KEY, false);
  }

  public void setAudioEnabled(boolean isEnabled) {
    getEditor().putBoolean(AUDIO_KEY, isEnabled).apply();
  }

  public boolean isAudioEnabled() {
    return sharedPreferences.getBoolean(AUDIO_KEY, true);
  }
}
