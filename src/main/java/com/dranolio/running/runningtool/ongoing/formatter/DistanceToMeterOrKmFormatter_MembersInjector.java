/*
 * Dagger members injector that fills DistanceToMeterOrKmFormatter's distanceFormatter field from a
 * provider; create builds it for the component.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceToMeterOrKmFormatter_MembersInjector implements MembersInjector<DistanceToMeterOrKmFormatter> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public DistanceToMeterOrKmFormatter_MembersInjector(
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(DistanceToMeterOrKmFormatter instance) {
    // Fails fast on null before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider lookup per injection; instance sharing follows the binding's scope.
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<DistanceToMeterOrKmFormatter> create(
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new DistanceToMeterOrKmFormatter_MembersInjector(distanceFormatterProvider);
  }
}
