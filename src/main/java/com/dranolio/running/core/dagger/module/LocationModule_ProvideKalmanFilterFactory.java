/*
 * Exposes LocationModule's KalmanFilter as a Dagger Factory. Each get() calls provideKalmanFilter
 * and rejects a null result.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.lib.location.filter.KalmanFilter;

import dagger.internal.Factory;

public final class LocationModule_ProvideKalmanFilterFactory implements Factory<KalmanFilter> {
  private final LocationModule module;

  public LocationModule_ProvideKalmanFilterFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public KalmanFilter get() {
    // Filter state belongs to the returned object, so whether callers share one filter's state
    // depends on whether the module returns a new instance or a shared one.
    KalmanFilter provided = module.provideKalmanFilter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<KalmanFilter> create(LocationModule module) {
    return new LocationModule_ProvideKalmanFilterFactory(module);
  }
}

