/*
 * Sets the presenter's workoutObserver field from a Provider on each injection; create is a
 * factory for this injector.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutDetailsPresenter_MembersInjector implements MembersInjector<WorkoutDetailsPresenter> {
  private final Provider<WorkoutObserver> workoutObserverProvider;

  public WorkoutDetailsPresenter_MembersInjector(Provider<WorkoutObserver> workoutObserverProvider) {
    this.workoutObserverProvider = workoutObserverProvider;
  }

  @Override
  public void injectMembers(WorkoutDetailsPresenter instance) {
    // A null instance fails at once with a NullPointerException instead of reaching the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.workoutObserver = workoutObserverProvider.get();
  }

  public static MembersInjector<WorkoutDetailsPresenter> create(
      Provider<WorkoutObserver> workoutObserverProvider) {
    return new WorkoutDetailsPresenter_MembersInjector(workoutObserverProvider);
  }
}
