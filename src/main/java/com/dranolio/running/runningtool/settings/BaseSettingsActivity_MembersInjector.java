/*
 * Fills the three injected fields of a BaseSettingsActivity through Dagger's MembersInjector
 * contract. injectMembers first lets the injector for MainNavigationActivity fill the inherited
 * fields. It then takes a value from each provider for dataManager, sharedPreferenceManager and
 * sharedPrefUserSyncManager. create is a static factory that wraps the four collaborators. Each
 * provider decides whether its get returns a new or a shared object.
 */
package com.dranolio.running.runningtool.settings;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.navigation.MainNavigationActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSettingsActivity_MembersInjector implements
    MembersInjector<BaseSettingsActivity> {
  /**
   * Fills fields declared in MainNavigationActivity and its parents; it runs first, so the
   * subclass fields are set on top of a fully injected parent.
   */
  private final MembersInjector<MainNavigationActivity> supertypeInjector;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;
  private final Provider<SharedPrefUserSyncManager> sharedPrefUserSyncManagerProvider;

  public BaseSettingsActivity_MembersInjector(
      MembersInjector<MainNavigationActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<SharedPrefUserSyncManager> sharedPrefUserSyncManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.sharedPrefUserSyncManagerProvider = sharedPrefUserSyncManagerProvider;
  }

  @Override
  public void injectMembers(BaseSettingsActivity instance) {
    // A null target is rejected up front rather than failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Writes the package-private fields directly, which works only because this class sits in the
    // same package as the activity.
    instance.dataManager = dataManagerProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
    instance.sharedPrefUserSyncManager = sharedPrefUserSyncManagerProvider.get();
  }

  public static MembersInjector<BaseSettingsActivity> create(
      MembersInjector<MainNavigationActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<SharedPrefUserSyncManager> sharedPrefUserSyncManagerProvider) {
    return new BaseSettingsActivity_MembersInjector(
        supertypeInjector,
        dataManagerProvider,
        sharedPreferenceManagerProvider,
        sharedPrefUserSyncManagerProvider);
  }
}
