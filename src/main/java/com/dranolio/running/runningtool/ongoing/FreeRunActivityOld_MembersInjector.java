/*
 * Dagger member injection for FreeRunActivityOld. injectMembers first runs the CountDownActivity
 * injector so base-class fields are filled, then sets runObserver, preferenceManager and tracker
 * from their providers. Each call asks every provider again, so whether instances are shared
 * between activities depends on how those providers are scoped.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeRunActivityOld_MembersInjector implements MembersInjector<FreeRunActivityOld> {
  /**
   * Fills the fields declared on CountDownActivity, before this class's own three are set.
   */
  private final MembersInjector<CountDownActivity> supertypeInjector;
  private final Provider<WorkoutObserver> runObserverProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;
  private final Provider<GATracker> trackerProvider;

  public FreeRunActivityOld_MembersInjector(
      MembersInjector<CountDownActivity> supertypeInjector,
      Provider<WorkoutObserver> runObserverProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.runObserverProvider = runObserverProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(FreeRunActivityOld instance) {
    // A null instance fails at once with a message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields first, so anything there is in place before the subclass fields.
    supertypeInjector.injectMembers(instance);
    instance.runObserver = runObserverProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, with the same four arguments in the same
   * order.
   */
  public static MembersInjector<FreeRunActivityOld> create(
      MembersInjector<CountDownActivity> supertypeInjector,
      Provider<WorkoutObserver> runObserverProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<GATracker> trackerProvider) {
    return new FreeRunActivityOld_MembersInjector(
        supertypeInjector, runObserverProvider, preferenceManagerProvider, trackerProvider);
  }
}
