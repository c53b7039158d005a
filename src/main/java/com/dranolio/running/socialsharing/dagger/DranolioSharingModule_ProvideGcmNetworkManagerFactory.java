/*
 * Dagger factory that hands out the GcmNetworkManager returned by the module, calling the module
 * again on every get(). A null result throws NullPointerException, keeping the non-@Nullable
 * contract.
 */
package com.dranolio.running.socialsharing.dagger;

import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.internal.Factory;

public final class DranolioSharingModule_ProvideGcmNetworkManagerFactory
    implements Factory<GcmNetworkManager> {
  private final DranolioSharingModule module;

  public DranolioSharingModule_ProvideGcmNetworkManagerFactory(DranolioSharingModule module) {
    this.module = module;
  }

  @Override
  public GcmNetworkManager get() {
    GcmNetworkManager provided = module.provideGcmNetworkManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GcmNetworkManager> create(DranolioSharingModule module) {
    return new DranolioSharingModule_ProvideGcmNetworkManagerFactory(module);
  }
}

