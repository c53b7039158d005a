/*
 * Produces location update Requests by calling LocationModule.provideLocationRequest. Because that
 * binding is unscoped and this class caches nothing, every get call returns a newly built Request.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.lib.location.provider.LocationProvider;

import dagger.internal.Factory;

public final class LocationModule_ProvideLocationRequestFactory implements Factory<LocationProvider.Request> {
  private final LocationModule module;

  public LocationModule_ProvideLocationRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationProvider.Request get() {
    // The module method takes no arguments, so this factory needs no providers, only the module.
    LocationProvider.Request result = module.provideLocationRequest();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * This is a static shortcut for the constructor that returns the Factory type.
   */
  public static Factory<LocationProvider.Request> create(LocationModule module) {
    return new LocationModule_ProvideLocationRequestFactory(module);
  }
}
