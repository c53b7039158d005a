/*
 * Builds a DefaultLocationManager from three Providers. Every get() takes one value from each
 * Provider and constructs a new manager, so whether managers share a location provider or filter
 * depends only on what those Providers return.
 */
package com.dranolio.running.lib.location;

import com.dranolio.running.lib.location.filter.KalmanFilter;
import com.dranolio.running.lib.location.provider.LocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLocationManager_Factory implements Factory<DefaultLocationManager> {
  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocationProvider.Request> requestProvider;

  private final Provider<KalmanFilter> kalmanFilterProvider;

  public DefaultLocationManager_Factory(
      Provider<LocationProvider> locationProvider,
      Provider<LocationProvider.Request> requestProvider,
      Provider<KalmanFilter> kalmanFilterProvider) {
    this.locationProvider = locationProvider;
    this.requestProvider = requestProvider;
    this.kalmanFilterProvider = kalmanFilterProvider;
  }

  @Override
  public DefaultLocationManager get() {
    return new DefaultLocationManager(
        locationProvider.get(), requestProvider.get(), kalmanFilterProvider.get());
  }

  /**
   * Static entry point that only wraps the three Providers; no Provider is called until get().
   */
  public static Factory<DefaultLocationManager> create(
      Provider<LocationProvider> locationProvider,
      Provider<LocationProvider.Request> requestProvider,
      Provider<KalmanFilter> kalmanFilterProvider) {
    return new DefaultLocationManager_Factory(
        locationProvider, requestProvider, kalmanFilterProvider);
  }
}
