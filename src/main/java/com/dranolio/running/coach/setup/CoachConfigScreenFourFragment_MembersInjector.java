/*
 * Fills the dependency fields of CoachConfigScreenFourFragment from providers. The
 * CoachConfigFragment injector runs first for the inherited fields, and then each of the five
 * subclass fields is assigned from its own Provider. Only the providers are stored, so every
 * injectMembers call asks each provider again through get(); whether that yields a shared or a new
 * object depends on the provider. create is a static factory that takes the same arguments, in the
 * same order, as the constructor.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachConfigScreenFourFragment_MembersInjector
    implements MembersInjector<CoachConfigScreenFourFragment> {
  /**
   * Injector for the fields declared on CoachConfigFragment; it is applied to the same instance
   * before the subclass fields are set.
   */
  private final MembersInjector<CoachConfigFragment> supertypeInjector;

  private final Provider<ConfigurationChangeObserver> configChangeObserverProvider;

  private final Provider<DranolioClient> dataManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GATracker> trackerProvider;

  private final Provider<SharedPrefUserSyncManager> userSharedPrefSyncManagerProvider;

  public CoachConfigScreenFourFragment_MembersInjector(
      MembersInjector<CoachConfigFragment> supertypeInjector,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider,
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPrefUserSyncManager> userSharedPrefSyncManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.configChangeObserverProvider = configChangeObserverProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.userSharedPrefSyncManagerProvider = userSharedPrefSyncManagerProvider;
  }

  @Override
  public void injectMembers(CoachConfigScreenFourFragment instance) {
    // Rejects null up front with a clear message, so neither the supertype injector nor a field
    // write runs on a missing instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass fields, so by the time the assignments below
    // run, the whole superclass part of the instance is injected.
    supertypeInjector.injectMembers(instance);
    // The fields are written directly, so they must be accessible from this package; each
    // provider's get() is called exactly once per injection.
    instance.configChangeObserver = configChangeObserverProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
    instance.userSharedPrefSyncManager = userSharedPrefSyncManagerProvider.get();
  }

  /**
   * Same effect as calling the constructor; callers hold the result as a plain MembersInjector.
   */
  public static MembersInjector<CoachConfigScreenFourFragment> create(
      MembersInjector<CoachConfigFragment> supertypeInjector,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider,
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPrefUserSyncManager> userSharedPrefSyncManagerProvider) {
    return new CoachConfigScreenFourFragment_MembersInjector(
        supertypeInjector,
        configChangeObserverProvider,
        dataManagerProvider,
        sharedPreferencesProvider,
        trackerProvider,
        userSharedPrefSyncManagerProvider);
  }
}
