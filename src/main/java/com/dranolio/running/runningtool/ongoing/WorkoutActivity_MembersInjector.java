/*
 * Dagger members injector for WorkoutActivity that fills its four dependency fields from
 * providers. injectMembers rejects a null instance, lets the CountDownActivity supertype injector
 * fill the inherited fields first, then assigns each own field from its provider. The static
 * create builds an injector from the same five arguments.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the injector and providers given at construction, so one instance can
 * inject any number of activities.
 */
public final class WorkoutActivity_MembersInjector implements MembersInjector<WorkoutActivity> {
  private final MembersInjector<CountDownActivity> supertypeInjector;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<WorkoutObserver> runObserverProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;

  public WorkoutActivity_MembersInjector(
      MembersInjector<CountDownActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<WorkoutObserver> runObserverProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.trackerProvider = trackerProvider;
    this.runObserverProvider = runObserverProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(WorkoutActivity instance) {
    // Fails at once with a message naming the cause, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so inherited fields are in place before this class's own fields are set.
    supertypeInjector.injectMembers(instance);
    // Each get() runs per injection; whether it yields a new or a shared object depends on how the
    // provider is bound.
    instance.dataManager = dataManagerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.runObserver = runObserverProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
  }

  /**
   * Takes the same arguments as the constructor and returns the result typed as MembersInjector.
   */
  public static MembersInjector<WorkoutActivity> create(
      MembersInjector<CountDownActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<WorkoutObserver> runObserverProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider) {
    return new WorkoutActivity_MembersInjector(
        supertypeInjector,
        dataManagerProvider,
        trackerProvider,
        runObserverProvider,
        preferenceManagerProvider);
  }
}
