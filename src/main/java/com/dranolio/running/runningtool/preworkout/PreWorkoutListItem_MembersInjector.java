/*
 * Dagger MembersInjector that sets the distanceFormatter field of a PreWorkoutListItem from the
 * provider it holds. create wraps a single provider, and each injectMembers call draws a value
 * from it anew. A null target throws NullPointerException before any field is touched.
 */
package com.dranolio.running.runningtool.preworkout;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreWorkoutListItem_MembersInjector implements MembersInjector<PreWorkoutListItem> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public PreWorkoutListItem_MembersInjector(Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(PreWorkoutListItem instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<PreWorkoutListItem> create(Provider<DistanceFormatter> distanceFormatterProvider) {
    return new PreWorkoutListItem_MembersInjector(distanceFormatterProvider);
  }
}
