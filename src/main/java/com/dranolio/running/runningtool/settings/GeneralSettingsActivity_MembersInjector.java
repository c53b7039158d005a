/*
 * Fills the dependency fields of a GeneralSettingsActivity from a fixed set of providers. The
 * constructor and the static create method only store the supertype injector and seven providers,
 * and no provider is called until injectMembers runs. Each injection first hands the instance to
 * the BaseSettingsActivity injector so inherited fields are set. It then calls get() once on each
 * provider and writes the result straight into the matching field of the activity.
 */
package com.dranolio.running.runningtool.settings;

import android.content.SharedPreferences;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
  /**
   * Injector for the fields declared on BaseSettingsActivity; injectMembers runs it before any of
   * this class's own assignments.
   */
  private final MembersInjector<BaseSettingsActivity> supertypeInjector;
  /**
   * Each provider is asked for a value once per injectMembers call. Whether that value is a shared
   * or a new instance is decided by the provider's own binding, not here.
   */
  private final Provider<BaseApplication> baseApplicationProvider;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<ConfigurationChangeObserver> configChangeObserverProvider;
  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;
  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;
  private final Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider;

  /**
   * Only stores references. A null provider is not detected here and only fails when injectMembers
   * calls get() on it.
   */
  public GeneralSettingsActivity_MembersInjector(
      MembersInjector<BaseSettingsActivity> supertypeInjector,
      Provider<BaseApplication> baseApplicationProvider,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<GATracker> trackerProvider,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.baseApplicationProvider = baseApplicationProvider;
    this.dranolioClientProvider = dranolioClientProvider;
    this.trackerProvider = trackerProvider;
    this.configChangeObserverProvider = configChangeObserverProvider;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
    this.userSettingsPrefenceChangeListenerProvider = userSettingsPrefenceChangeListenerProvider;
  }

  @Override
  public void injectMembers(GeneralSettingsActivity instance) {
    // A null target is rejected before any field, inherited or own, has been written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so inherited fields are already set when this class's own fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Assignments happen in this order; if one provider throws, the fields after it stay unset.
    instance.baseApplication = baseApplicationProvider.get();
    instance.dranolioClient = dranolioClientProvider.get();
    instance.tracker = trackerProvider.get();
    instance.configChangeObserver = configChangeObserverProvider.get();
    instance.devicePreferencesHelper = devicePreferencesHelperProvider.get();
    instance.userSettingsPreferencesHelper = userSettingsPreferencesHelperProvider.get();
    instance.userSettingsPrefenceChangeListener = userSettingsPrefenceChangeListenerProvider.get();
  }

  /**
   * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<GeneralSettingsActivity> create(
      MembersInjector<BaseSettingsActivity> supertypeInjector,
      Provider<BaseApplication> baseApplicationProvider,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<GATracker> trackerProvider,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> userSettingsPrefenceChangeListenerProvider) {  
    return new GeneralSettingsActivity_MembersInjector(
        supertypeInjector,
        baseApplicationProvider,
        dranolioClientProvider,
        trackerProvider,
        configChangeObserverProvider,
        devicePreferencesHelperProvider,
        userSettingsPreferencesHelperProvider,
        userSettingsPrefenceChangeListenerProvider);
  }
}
