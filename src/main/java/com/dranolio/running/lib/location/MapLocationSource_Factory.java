/*
 * Builds a new MapLocationSource on every get(), using whatever LocationManager the Provider
 * returns at that moment.
 */
package com.dranolio.running.lib.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapLocationSource_Factory implements Factory<MapLocationSource> {
  private final Provider<LocationManager> locationManagerProvider;

  public MapLocationSource_Factory(Provider<LocationManager> locationManagerProvider) {
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public MapLocationSource get() {
    return new MapLocationSource(locationManagerProvider.get());
  }

  public static Factory<MapLocationSource> create(
      Provider<LocationManager> locationManagerProvider) {
    return new MapLocationSource_Factory(locationManagerProvider);
  }
}
