/*
 * Dagger MembersInjector that sets the distanceFormatter field of a PreWorkoutViewModel from the
 * provider it holds. create wraps one provider, and each injectMembers call draws a fresh value
 * from it. A null target throws NullPointerException before anything is assigned.
 */
package com.dranolio.running.runningtool.preworkout;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreWorkoutViewModel_MembersInjector implements MembersInjector<PreWorkoutViewModel> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public PreWorkoutViewModel_MembersInjector(Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(PreWorkoutViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<PreWorkoutViewModel> create(Provider<DistanceFormatter> distanceFormatterProvider) {
    return new PreWorkoutViewModel_MembersInjector(distanceFormatterProvider);
  }
}
