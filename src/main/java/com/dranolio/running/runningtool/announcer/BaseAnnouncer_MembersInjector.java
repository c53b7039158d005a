/*
 * Sets the protected vibrationManager and sharedPreferenceManager of a BaseAnnouncer from
 * providers, which it can reach because it shares the package. Because it is typed on the abstract
 * base, it fills only these two fields on any subclass instance and none that a subclass declares
 * itself.
 */
package com.dranolio.running.runningtool.announcer;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAnnouncer_MembersInjector implements MembersInjector<BaseAnnouncer> {
  private final Provider<VibrationManager> vibrationManagerProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public BaseAnnouncer_MembersInjector(Provider<VibrationManager> vibrationManagerProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(BaseAnnouncer instance) {
    if (instance == null) {
      // Refuses a null instance with a NullPointerException before touching either provider.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The vibration manager is fetched before the preferences, and each get runs on every
    // injection.
    instance.vibrationManager = vibrationManagerProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
  }

  public static MembersInjector<BaseAnnouncer> create(Provider<VibrationManager> vibrationManagerProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new BaseAnnouncer_MembersInjector(vibrationManagerProvider, sharedPreferenceManagerProvider);
  }
}
