/*
 * Fills the three @Inject fields of a CountdownPresenterOld from providers given at construction,
 * and create is a static shortcut for the constructor.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.SharedPreferences;

import com.dranolio.running.core.SharedPreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The assignments go straight to package-visible fields, so this class must stay in the same
 * package as CountdownPresenterOld.
 */
public final class CountdownPresenterOld_MembersInjector implements MembersInjector<CountdownPresenterOld> {
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<VibrationManager> vibrationManagerProvider;

  /**
   * Keeps the providers rather than their values, so nothing is resolved until injectMembers runs.
   */
  public CountdownPresenterOld_MembersInjector(
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VibrationManager> vibrationManagerProvider) {  
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
  }

  @Override
  public void injectMembers(CountdownPresenterOld instance) {
    // A null instance is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers passed in.
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.vibrationManager = vibrationManagerProvider.get();
  }

  public static MembersInjector<CountdownPresenterOld> create(
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VibrationManager> vibrationManagerProvider) {  
    return new CountdownPresenterOld_MembersInjector(
        preferenceManagerProvider, sharedPreferencesProvider, vibrationManagerProvider);
  }
}
