/*
 * Fills the injected fields of WorkoutService from providers. injectMembers first runs the Service
 * supertype injector. It then asks each of the five providers for one instance and assigns it to
 * the matching package-visible field. Each call therefore gets whatever the providers return at
 * that moment.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.app.Service;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.lib.location.LocationManager;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutService_MembersInjector implements MembersInjector<WorkoutService> {
  /**
   * Held so that the superclass's injection runs before this class's fields are set.
   */
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<WorkoutObserver> runObserverProvider;
  private final Provider<PersonalBestController> personalBestControllerProvider;
  private final Provider<VibrationManager> vibrationManagerProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public WorkoutService_MembersInjector(
      MembersInjector<Service> supertypeInjector, 
      Provider<LocationManager> locationManagerProvider, 
      Provider<WorkoutObserver> runObserverProvider, 
      Provider<PersonalBestController> personalBestControllerProvider, 
      Provider<VibrationManager> vibrationManagerProvider, 
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.locationManagerProvider = locationManagerProvider;
    this.runObserverProvider = runObserverProvider;
    this.personalBestControllerProvider = personalBestControllerProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(WorkoutService instance) {
    // Fails fast on a null instance rather than partway through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are filled first, then each field with a new get() from its provider.
    supertypeInjector.injectMembers(instance);
    instance.locationManager = locationManagerProvider.get();
    instance.runObserver = runObserverProvider.get();
    instance.personalBestController = personalBestControllerProvider.get();
    instance.vibrationManager = vibrationManagerProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
  }

  /**
   * Static factory that only forwards its six arguments to the constructor.
   */
  public static MembersInjector<WorkoutService> create(
      MembersInjector<Service> supertypeInjector, 
      Provider<LocationManager> locationManagerProvider, 
      Provider<WorkoutObserver> runObserverProvider, 
      Provider<PersonalBestController> personalBestControllerProvider, 
      Provider<VibrationManager> vibrationManagerProvider, 
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
      return new WorkoutService_MembersInjector(supertypeInjector, locationManagerProvider, runObserverProvider, personalBestControllerProvider, vibrationManagerProvider, sharedPreferenceManagerProvider);
  }
}
