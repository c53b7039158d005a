/*
 * Supplies a ProgressCircleRunPresenterOld with its WorkoutObserver by writing the package-visible
 * runObserver field from a Provider, and refuses a null target with a NullPointerException; create
 * is a static factory that wraps the given provider in a new injector.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressCircleRunPresenterOld_MembersInjector implements MembersInjector<ProgressCircleRunPresenterOld> {
  private final Provider<WorkoutObserver> runObserverProvider;

  public ProgressCircleRunPresenterOld_MembersInjector(Provider<WorkoutObserver> runObserverProvider) {
    this.runObserverProvider = runObserverProvider;
  }

  @Override
  public void injectMembers(ProgressCircleRunPresenterOld instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injectMembers call, so the field receives whatever that
    // provider returns at that moment.
    instance.runObserver = runObserverProvider.get();
  }

  public static MembersInjector<ProgressCircleRunPresenterOld> create(Provider<WorkoutObserver> runObserverProvider) {
    return new ProgressCircleRunPresenterOld_MembersInjector(runObserverProvider);
  }
}
