/*
 * Fills the three injected fields of a LogUnitHandler from their providers. The constructor and
 * create only store the providers. Each injectMembers call first rejects a null instance with a
 * NullPointerException, then asks each provider once and assigns dataManager, sharedPreferences
 * and tracker.
 */
package com.dranolio.running.runningtool.menu;

import android.content.SharedPreferences;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogUnitHandler_MembersInjector implements MembersInjector<LogUnitHandler>{
  private final Provider<DranolioClient> dataManagerProvider;
  
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  
  private final Provider<GATracker> trackerProvider;

  public LogUnitHandler_MembersInjector(
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(LogUnitHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two handlers share an instance depends on how
    // each provider is scoped.
    instance.dataManager = dataManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<LogUnitHandler> create(
        Provider<DranolioClient> dataManagerProvider,
        Provider<SharedPreferences> sharedPreferencesProvider,
        Provider<GATracker> trackerProvider) {
    return new LogUnitHandler_MembersInjector(dataManagerProvider, sharedPreferencesProvider, trackerProvider);
  }
}
