/*
 * Dagger members injector for TimerService: after null-checking the instance it runs the Service
 * supertype injector, then assigns the three @Inject fields from their providers. Each provider's
 * get() is called at injection time, so the provider's scope decides whether the service shares
 * its TimerConnection with other users. It writes the fields directly, which works because they
 * are package-private in the same package.
 */
package com.dranolio.running.runningtool.ongoing.service;

import android.app.Service;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.lib.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerService_MembersInjector implements MembersInjector<TimerService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<TimerConnection> timerConnectionProvider;

  public TimerService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TimerConnection> timerConnectionProvider) {
    this.supertypeInjector = supertypeInjector;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.timerConnectionProvider = timerConnectionProvider;
  }

  @Override
  public void injectMembers(TimerService instance) {
    if (instance == null) {
      // Rejects null before any injection runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.locationManager = locationManagerProvider.get();
    instance.timerConnection = timerConnectionProvider.get();
  }

  /**
   * Factory taking the same four dependencies as the constructor.
   */
  public static MembersInjector<TimerService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TimerConnection> timerConnectionProvider) {
    return new TimerService_MembersInjector(supertypeInjector, preferenceManagerProvider, locationManagerProvider, timerConnectionProvider);
  }
}
