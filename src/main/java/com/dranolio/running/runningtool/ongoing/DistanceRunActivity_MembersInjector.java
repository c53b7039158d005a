/*
 * Fills the injected fields of DistanceRunActivity from providers. injectMembers first rejects
 * null, then lets the CountDownActivity injector fill the inherited fields, then takes one value
 * from a provider for each field of this class. The SharedPreferenceManager provider is asked
 * twice, once for sharedPreferenceManager and once for preferenceManager, so the two fields hold
 * the same object only if that provider returns one shared instance.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceRunActivity_MembersInjector implements MembersInjector<DistanceRunActivity> {
  /**
   * Injector for the CountDownActivity part of the instance, run before this class's own fields
   * are set.
   */
  private final MembersInjector<CountDownActivity> supertypeInjector;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<WorkoutObserver> runObserverProvider;
  /**
   * Single provider serving both SharedPreferenceManager fields of the activity.
   */
  private final Provider<SharedPreferenceManager>
      preferenceManagerAndSharedPreferenceManagerProvider;
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public DistanceRunActivity_MembersInjector(
      MembersInjector<CountDownActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<WorkoutObserver> runObserverProvider,
      Provider<SharedPreferenceManager> preferenceManagerAndSharedPreferenceManagerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.trackerProvider = trackerProvider;
    this.runObserverProvider = runObserverProvider;
    this.preferenceManagerAndSharedPreferenceManagerProvider =
        preferenceManagerAndSharedPreferenceManagerProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(DistanceRunActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the whole instance is injected from base class to
    // subclass.
    supertypeInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.runObserver = runObserverProvider.get();
    instance.sharedPreferenceManager = preferenceManagerAndSharedPreferenceManagerProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
    instance.preferenceManager = preferenceManagerAndSharedPreferenceManagerProvider.get();
  }

  /**
   * Forwards to the constructor with the superclass injector first, followed by the providers in
   * the same order the constructor takes them.
   */
  public static MembersInjector<DistanceRunActivity> create(
      MembersInjector<CountDownActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<WorkoutObserver> runObserverProvider,
      Provider<SharedPreferenceManager> preferenceManagerAndSharedPreferenceManagerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new DistanceRunActivity_MembersInjector(
        supertypeInjector,
        dataManagerProvider,
        trackerProvider,
        runObserverProvider,
        preferenceManagerAndSharedPreferenceManagerProvider,
        distanceFormatterProvider);
  }
}
