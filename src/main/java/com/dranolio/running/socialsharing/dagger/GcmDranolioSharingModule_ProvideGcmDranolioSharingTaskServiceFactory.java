/*
 * Dagger factory that hands out the GcmDranolioSharingTaskService returned by the module's provide
 * method, which takes no arguments. It calls the module again on every get(). A null result throws
 * NullPointerException, keeping the non-@Nullable contract.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;

import dagger.internal.Factory;

public final class GcmDranolioSharingModule_ProvideGcmDranolioSharingTaskServiceFactory
    implements Factory<GcmDranolioSharingTaskService> {
  private final GcmDranolioSharingModule module;

  public GcmDranolioSharingModule_ProvideGcmDranolioSharingTaskServiceFactory(
      GcmDranolioSharingModule module) {
    this.module = module;
  }

  @Override
  public GcmDranolioSharingTaskService get() {
    GcmDranolioSharingTaskService provided = module.provideGcmDranolioSharingTaskService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GcmDranolioSharingTaskService> create(GcmDranolioSharingModule module) {
    return new GcmDranolioSharingModule_ProvideGcmDranolioSharingTaskServiceFactory(module);
  }
}

