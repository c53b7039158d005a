/*
 * Dagger members injector for `SplashScreen`, holding one provider for each of its six `@Inject`
 * fields. `injectMembers` first lets the `AppCompatActivity` injector fill inherited members. It
 * then assigns each field from its provider's `get()`. The fields are package-private in
 * `SplashScreen`, so this class, in the same package, assigns them directly without reflection.
 * Providers are queried on every injection, so whether an instance is shared or fresh depends on
 * how each provider is bound. `create` and the constructor build the same object.
 */
package com.dranolio.running;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.usersettings.UserSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  /**
   * Runs before the subclass fields are set, so superclass members are ready first.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<DranolioClient> clientProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;
  private final Provider<SharedPrefUserSyncManager> userSharedPrefSyncManagerProvider;
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  public SplashScreen_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> clientProvider, Provider<GATracker> trackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<SharedPrefUserSyncManager> userSharedPrefSyncManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.clientProvider = clientProvider;
    this.trackerProvider = trackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.userSharedPrefSyncManagerProvider = userSharedPrefSyncManagerProvider;
    this.userSettingsManagerProvider = userSettingsManagerProvider;
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // A null target fails fast, before any provider or the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The assignment order matches the constructor parameters. Each `get()` runs per call, so
    // injecting a second instance may yield new objects.
    instance.client = clientProvider.get();
    instance.tracker = trackerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
    instance.userSharedPrefSyncManager = userSharedPrefSyncManagerProvider.get();
    instance.userSettingsManager = userSettingsManagerProvider.get();
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and simply
   * delegates to it.
   */
  public static MembersInjector<SplashScreen> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> clientProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<SharedPrefUserSyncManager> userSharedPrefSyncManagerProvider,
      Provider<UserSettingsManager> userSettingsManagerProvider) {
      return new SplashScreen_MembersInjector(supertypeInjector, clientProvider, trackerProvider, sharedPreferencesProvider, sharedPreferenceManagerProvider, userSharedPrefSyncManagerProvider, userSettingsManagerProvider);
  }
}
