/*
 * Sets the injected fields of CoachConfigScreenOneFragment. The CoachConfigFragment injector runs
 * first for the inherited fields, and then the data client, the SharedPreferences and the tracker
 * are each taken from their Provider and written straight into the fragment. A null instance is
 * rejected with NullPointerException before anything is assigned. create is a static factory with
 * the same arguments as the constructor.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachConfigScreenOneFragment_MembersInjector
    implements MembersInjector<CoachConfigScreenOneFragment> {
  private final MembersInjector<CoachConfigFragment> supertypeInjector;

  private final Provider<DranolioClient> dranolioDataManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GATracker> trackerProvider;

  public CoachConfigScreenOneFragment_MembersInjector(
      MembersInjector<CoachConfigFragment> supertypeInjector,
      Provider<DranolioClient> dranolioDataManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioDataManagerProvider = dranolioDataManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CoachConfigScreenOneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so injecting the same fragment twice replaces all three
    // fields with whatever the providers return at that time.
    supertypeInjector.injectMembers(instance);
    instance.dranolioDataManager = dranolioDataManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<CoachConfigScreenOneFragment> create(
      MembersInjector<CoachConfigFragment> supertypeInjector,
      Provider<DranolioClient> dranolioDataManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider) {
    return new CoachConfigScreenOneFragment_MembersInjector(
        supertypeInjector,
        dranolioDataManagerProvider,
        sharedPreferencesProvider,
        trackerProvider);
  }
}
