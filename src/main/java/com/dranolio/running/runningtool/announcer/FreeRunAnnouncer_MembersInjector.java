/*
 * Dagger members injector for FreeRunAnnouncer that assigns its distanceFormatter field from a
 * provider. Use create or the constructor to build it.
 */
package com.dranolio.running.runningtool.announcer;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeRunAnnouncer_MembersInjector implements MembersInjector<FreeRunAnnouncer> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public FreeRunAnnouncer_MembersInjector(Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(FreeRunAnnouncer instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only this field is set here, with a fresh get() on every injection, so whether instances
    // share a formatter depends on how the provider is scoped.
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<FreeRunAnnouncer> create(Provider<DistanceFormatter> distanceFormatterProvider) {
    return new FreeRunAnnouncer_MembersInjector(distanceFormatterProvider);
  }
}
