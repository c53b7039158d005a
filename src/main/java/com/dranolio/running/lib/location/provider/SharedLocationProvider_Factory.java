/*
 * Dagger factory that builds a SharedLocationProvider from an AndroidLocationProvider provider and
 * a PlayServiceLocationProvider provider, and create pairs two such providers into a factory.
 */
package com.dranolio.running.lib.location.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedLocationProvider_Factory implements Factory<SharedLocationProvider> {
  private final Provider<AndroidLocationProvider> androidApiProvider;
  private final Provider<PlayServiceLocationProvider> googleApiProvider;

  public SharedLocationProvider_Factory(
      Provider<AndroidLocationProvider> androidApiProvider,
      Provider<PlayServiceLocationProvider> googleApiProvider) {
    this.androidApiProvider = androidApiProvider;
    this.googleApiProvider = googleApiProvider;
  }

  @Override
  public SharedLocationProvider get() {
    // Each get pulls fresh dependencies from both providers. The arguments go Android first, then
    // Play services, matching the constructor's parameter order.
    return new SharedLocationProvider(androidApiProvider.get(), googleApiProvider.get());
  }

  public static Factory<SharedLocationProvider> create(
      Provider<AndroidLocationProvider> androidApiProvider,
      Provider<PlayServiceLocationProvider> googleApiProvider) {
    return new SharedLocationProvider_Factory(androidApiProvider, googleApiProvider);
  }
}
