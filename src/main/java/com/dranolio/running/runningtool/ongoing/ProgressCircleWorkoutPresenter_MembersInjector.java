/*
 * Injects a ProgressCircleWorkoutPresenter by writing its distanceFormatter and workoutObserver
 * fields, each taken from its own Provider on every call; a null target triggers
 * NullPointerException before either provider is touched. create is a static factory that builds a
 * new injector from the two providers.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressCircleWorkoutPresenter_MembersInjector implements MembersInjector<ProgressCircleWorkoutPresenter> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  private final Provider<WorkoutObserver> workoutObserverProvider;

  public ProgressCircleWorkoutPresenter_MembersInjector(Provider<DistanceFormatter> distanceFormatterProvider, Provider<WorkoutObserver> workoutObserverProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
    this.workoutObserverProvider = workoutObserverProvider;
  }

  @Override
  public void injectMembers(ProgressCircleWorkoutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The formatter is fetched and assigned before the observer; both fields are plain
    // package-visible assignments with no other checks.
    instance.distanceFormatter = distanceFormatterProvider.get();
    instance.workoutObserver = workoutObserverProvider.get();
  }

  public static MembersInjector<ProgressCircleWorkoutPresenter> create(Provider<DistanceFormatter> distanceFormatterProvider, Provider<WorkoutObserver> workoutObserverProvider) {
    return new ProgressCircleWorkoutPresenter_MembersInjector(distanceFormatterProvider, workoutObserverProvider);
  }
}
