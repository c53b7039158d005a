/*
 * Supplies DefaultDranolioSharingManager instances to a Dagger graph. Each get call pulls a
 * Context and a GcmNetworkManager from the stored providers and passes them to the manager's
 * injectable constructor.
 */
package com.dranolio.core.socialsharing.dranolio.manager;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDranolioSharingManager_Factory implements Factory<DefaultDranolioSharingManager> {
  private final Provider<Context> contextProvider;
  private final Provider<GcmNetworkManager> gcmNetworkManagerProvider;

  public DefaultDranolioSharingManager_Factory(
      Provider<Context> contextProvider,
      Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    this.contextProvider = contextProvider;
    this.gcmNetworkManagerProvider = gcmNetworkManagerProvider;
  }

  @Override
  public DefaultDranolioSharingManager get() {
    // Each call asks both providers again and builds a new manager, with no caching here. Whether
    // the managers share a Context or network manager depends on how those providers are scoped.
    return new DefaultDranolioSharingManager(contextProvider.get(), gcmNetworkManagerProvider.get());
  }

  /**
   * This only wraps the constructor, letting callers obtain the factory as a Factory type.
   */
  public static Factory<DefaultDranolioSharingManager> create(
      Provider<Context> contextProvider,
      Provider<GcmNetworkManager> gcmNetworkManagerProvider) {
    return new DefaultDranolioSharingManager_Factory(contextProvider, gcmNetworkManagerProvider);
  }
}
