/*
 * Dagger members injector that fills DistanceToKmFormatter's distanceFormatter field from a
 * provider; create builds it for the component.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceToKmFormatter_MembersInjector implements MembersInjector<DistanceToKmFormatter> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public DistanceToKmFormatter_MembersInjector(
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(DistanceToKmFormatter instance) {
    // Rejects null before asking the provider, so nothing is requested for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so sharing an instance depends on how the binding is
    // scoped.
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<DistanceToKmFormatter> create(
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new DistanceToKmFormatter_MembersInjector(distanceFormatterProvider);
  }
}
