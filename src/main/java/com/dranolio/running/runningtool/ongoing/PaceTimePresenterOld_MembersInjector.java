/*
 * Dagger members injector that sets the runObserver field of PaceTimePresenterOld from a
 * WorkoutObserver provider.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaceTimePresenterOld_MembersInjector
    implements MembersInjector<PaceTimePresenterOld> {
  private final Provider<WorkoutObserver> runObserverProvider;

  public PaceTimePresenterOld_MembersInjector(
      Provider<WorkoutObserver> runObserverProvider) {
    this.runObserverProvider = runObserverProvider;
  }

  @Override
  public void injectMembers(PaceTimePresenterOld instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether the observer is shared depends on how
    // the provider is scoped.
    instance.runObserver = runObserverProvider.get();
  }

  public static MembersInjector<PaceTimePresenterOld> create(
      Provider<WorkoutObserver> runObserverProvider) {
    return new PaceTimePresenterOld_MembersInjector(runObserverProvider);
  }
}
