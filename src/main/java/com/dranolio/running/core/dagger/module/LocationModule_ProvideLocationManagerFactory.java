/*
 * Resolves the LocationManager interface for the graph. It fetches a DefaultLocationManager from
 * its provider, passes it through LocationModule.provideLocationManager, which returns it
 * unchanged, and returns the result. This factory holds no instance between get calls.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.lib.location.DefaultLocationManager;
import com.dranolio.running.lib.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationManagerFactory implements
    Factory<LocationManager> {
  private final LocationModule module;
  private final Provider<DefaultLocationManager> implProvider;

  public LocationModule_ProvideLocationManagerFactory(
      LocationModule module,
      Provider<DefaultLocationManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocationManager get() {
    // Any sharing of instances comes from how the implementation's provider is scoped, not from
    // this class.
    LocationManager result =
        module.provideLocationManager(implProvider.get());
    // A null from the module is turned into an immediate NullPointerException that states the
    // contract, so null cannot silently reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LocationManager> create(
      LocationModule module,
      Provider<DefaultLocationManager> implProvider) {
    return new LocationModule_ProvideLocationManagerFactory(
        module, implProvider);
  }
}
