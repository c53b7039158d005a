/*
 * Dagger members injector that sets SpeedToPaceFormatter's context and distanceFormatter fields
 * from their providers, context first.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedToPaceFormatter_MembersInjector implements MembersInjector<SpeedToPaceFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public SpeedToPaceFormatter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(SpeedToPaceFormatter instance) {
    // Rejects null before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection queries both providers again; whether instances are shared depends on their
    // bindings.
    instance.context = contextProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<SpeedToPaceFormatter> create(
      Provider<Context> contextProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new SpeedToPaceFormatter_MembersInjector(contextProvider, distanceFormatterProvider);
  }
}
