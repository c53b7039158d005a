/*
 * Resolves the LocationProvider interface by taking a SharedLocationProvider from its provider and
 * passing it through LocationModule.provideLocationProvider, which returns it unchanged. Every get
 * call repeats this lookup, and no instance is kept here.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.lib.location.provider.LocationProvider;
import com.dranolio.running.lib.location.provider.SharedLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationProviderFactory implements
    Factory<LocationProvider> {
  private final LocationModule module;
  private final Provider<SharedLocationProvider> implProvider;

  public LocationModule_ProvideLocationProviderFactory(
      LocationModule module,
      Provider<SharedLocationProvider> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocationProvider get() {
    // Whether callers share one SharedLocationProvider depends only on how the implementation's
    // provider is scoped.
    LocationProvider result =
        module.provideLocationProvider(implProvider.get());
    // A null from the module is turned into an immediate NullPointerException that states the
    // contract, so null cannot silently reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * This is a static shortcut for the constructor that returns the Factory type.
   */
  public static Factory<LocationProvider> create(
      LocationModule module,
      Provider<SharedLocationProvider> implProvider) {
    return new LocationModule_ProvideLocationProviderFactory(
        module, implProvider);
  }
}
