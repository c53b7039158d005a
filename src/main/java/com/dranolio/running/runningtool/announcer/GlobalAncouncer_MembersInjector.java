/*
 * Dagger members injector for GlobalAncouncer that fills its distanceFormatter and
 * sharedPreferenceManager fields from two providers. The static create factory builds the same
 * injector as the constructor. Each injectMembers call rejects a null instance and then pulls a
 * fresh value from each provider, formatter first.
 */
package com.dranolio.running.runningtool.announcer;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalAncouncer_MembersInjector implements MembersInjector<GlobalAncouncer> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public GlobalAncouncer_MembersInjector(
      Provider<DistanceFormatter> distanceFormatterProvider, 
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(GlobalAncouncer instance) {
    // Checked before any provider is touched, so a null target triggers no get() calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on every call. Injecting the same instance twice replaces the
    // values with new get() results.
    instance.distanceFormatter = distanceFormatterProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
  }

  public static MembersInjector<GlobalAncouncer> create(
      Provider<DistanceFormatter> distanceFormatterProvider, 
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    return new GlobalAncouncer_MembersInjector(
        distanceFormatterProvider, sharedPreferenceManagerProvider);
  }
}
