/*
 * Builds a DranolioTracking for Dagger by taking the tracker set from the provider on each get()
 * call, so every call creates a new DranolioTracking around whatever set the provider returns.
 */
package com.dranolio.core.util.tracking;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DranolioTracking_Factory implements Factory<DranolioTracking> {
  private final Provider<Set<DranolioTracker>> trackersProvider;

  public DranolioTracking_Factory(Provider<Set<DranolioTracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public DranolioTracking get() {
    return new DranolioTracking(trackersProvider.get());
  }

  public static Factory<DranolioTracking> create(
      Provider<Set<DranolioTracker>> trackersProvider) {
    return new DranolioTracking_Factory(trackersProvider);
  }
}
