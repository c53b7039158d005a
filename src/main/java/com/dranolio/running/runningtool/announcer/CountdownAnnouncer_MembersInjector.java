/*
 * Fills the two injected fields of CountdownAnnouncer from providers. create only wraps the
 * providers. injectMembers takes a value from each provider on every call and writes it into the
 * instance's package-visible fields.
 */
package com.dranolio.running.runningtool.announcer;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountdownAnnouncer_MembersInjector implements MembersInjector<CountdownAnnouncer> {
  private final Provider<VibrationManager> vibrationManagerProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;

  public CountdownAnnouncer_MembersInjector(Provider<VibrationManager> vibrationManagerProvider, Provider<SharedPreferenceManager> preferenceManagerProvider) {
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(CountdownAnnouncer instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the value is the same object each time depends
    // on the provider.
    instance.vibrationManager = vibrationManagerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  public static MembersInjector<CountdownAnnouncer> create(Provider<VibrationManager> vibrationManagerProvider, Provider<SharedPreferenceManager> preferenceManagerProvider) {
    return new CountdownAnnouncer_MembersInjector(vibrationManagerProvider, preferenceManagerProvider);
  }
}
