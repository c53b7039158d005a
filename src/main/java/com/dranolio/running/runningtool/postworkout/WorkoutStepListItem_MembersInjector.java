/*
 * Dagger member injector for WorkoutStepListItem that sets only distanceFormatter from one
 * Provider. Each step item asks the application injector for this during its constructor.
 */
package com.dranolio.running.runningtool.postworkout;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutStepListItem_MembersInjector implements MembersInjector<WorkoutStepListItem> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public WorkoutStepListItem_MembersInjector(Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(WorkoutStepListItem instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is requested from the Provider on every call, so sharing across items depends on
    // how that Provider is scoped.
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<WorkoutStepListItem> create(
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new WorkoutStepListItem_MembersInjector(distanceFormatterProvider);
  }
}
