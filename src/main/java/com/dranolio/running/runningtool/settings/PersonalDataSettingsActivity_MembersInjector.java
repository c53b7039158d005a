/*
 * Fills the four dependency fields that PersonalDataSettingsActivity declares itself, after the
 * BaseSettingsActivity injector has set the inherited ones. The constructor and create only store
 * the providers. injectMembers rejects a null target, then calls get() once on each provider and
 * writes each result into the matching field.
 */
package com.dranolio.running.runningtool.settings;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataSettingsActivity_MembersInjector implements MembersInjector<PersonalDataSettingsActivity> {
  /**
   * Injects the inherited BaseSettingsActivity fields; it runs before this class's own
   * assignments.
   */
  private final MembersInjector<BaseSettingsActivity> supertypeInjector;
  private final Provider<ConfigurationChangeObserver> configChangeObserverProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<SharedPreferenceManager> prefsProvider;
  private final Provider<SharedPrefUserSyncManager> sharedPrefUserSyncManagerProvider;

  public PersonalDataSettingsActivity_MembersInjector(
      MembersInjector<BaseSettingsActivity> supertypeInjector,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPreferenceManager> prefsProvider,
      Provider<SharedPrefUserSyncManager> sharedPrefUserSyncManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.configChangeObserverProvider = configChangeObserverProvider;
    this.trackerProvider = trackerProvider;
    this.prefsProvider = prefsProvider;
    this.sharedPrefUserSyncManagerProvider = sharedPrefUserSyncManagerProvider;
  }

  @Override
  public void injectMembers(PersonalDataSettingsActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get() is made once per injection; if one throws, the fields after it stay unset.
    instance.configChangeObserver = configChangeObserverProvider.get();
    instance.tracker = trackerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.sharedPrefUserSyncManager = sharedPrefUserSyncManagerProvider.get();
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<PersonalDataSettingsActivity> create(
      MembersInjector<BaseSettingsActivity> supertypeInjector,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPreferenceManager> prefsProvider,
      Provider<SharedPrefUserSyncManager> sharedPrefUserSyncManagerProvider) {  
    return new PersonalDataSettingsActivity_MembersInjector(
        supertypeInjector,
        configChangeObserverProvider,
        trackerProvider,
        prefsProvider,
        sharedPrefUserSyncManagerProvider);
  }
}
