/*
 * Dagger members injector that fills the five @Inject fields of NavigationActivity. It first runs
 * the AppCompatActivity supertype injector, then assigns each field from its provider. The static
 * create method is the factory that the component uses to build it.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v7.app.AppCompatActivity;

import com.dranolio.rateapp.RateAppManager;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.tools.DevicePreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  /**
   * Runs before any field of this class is set, so supertype injection always comes first.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<ConfigurationChangeObserver> personalDataChangeObserverProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;
  private final Provider<DevicePreferencesHelper> devicePrefsProvider;
  private final Provider<RateAppManager> rateAppManagerProvider;

  public NavigationActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<ConfigurationChangeObserver> personalDataChangeObserverProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DevicePreferencesHelper> devicePrefsProvider,
      Provider<RateAppManager> rateAppManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.personalDataChangeObserverProvider = personalDataChangeObserverProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.rateAppManagerProvider = rateAppManagerProvider;
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // A null target is rejected with an exception before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get on every provider; whether the same instance comes back each time
    // depends on how the component binds that type.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.personalDataChangeObserver = personalDataChangeObserverProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
    instance.devicePrefs = devicePrefsProvider.get();
    instance.rateAppManager = rateAppManagerProvider.get();
  }

  /**
   * Only forwards its arguments to the constructor, in the same order.
   */
  public static MembersInjector<NavigationActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<ConfigurationChangeObserver> personalDataChangeObserverProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider,
      Provider<DevicePreferencesHelper> devicePrefsProvider,
      Provider<RateAppManager> rateAppManagerProvider) {
    return new NavigationActivity_MembersInjector(supertypeInjector, dranolioClientProvider, personalDataChangeObserverProvider, sharedPreferenceManagerProvider, devicePrefsProvider, rateAppManagerProvider);
  }
}
