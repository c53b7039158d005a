/*
 * Dagger members injector that fills the workoutObserver field of OverallTimePresenter from a
 * provider.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverallTimePresenter_MembersInjector
    implements MembersInjector<OverallTimePresenter> {
  private final Provider<WorkoutObserver> workoutObserverProvider;

  public OverallTimePresenter_MembersInjector(
      Provider<WorkoutObserver> workoutObserverProvider) {
    this.workoutObserverProvider = workoutObserverProvider;
  }

  @Override
  public void injectMembers(OverallTimePresenter instance) {
    // A null target is rejected with a NullPointerException rather than skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether presenters share one WorkoutObserver
    // depends on how the provider is scoped.
    instance.workoutObserver = workoutObserverProvider.get();
  }

  public static MembersInjector<OverallTimePresenter> create(
      Provider<WorkoutObserver> workoutObserverProvider) {
    return new OverallTimePresenter_MembersInjector(workoutObserverProvider);
  }
}
