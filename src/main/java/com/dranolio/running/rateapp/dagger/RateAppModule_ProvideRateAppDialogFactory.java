/*
 * Provides a RateAppDialog by calling RateAppModule on each get, throwing a NullPointerException
 * if the module returns null. create builds a new factory around the given module.
 */
package com.dranolio.running.rateapp.dagger;

import com.dranolio.rateapp.RateAppDialog;

import dagger.internal.Factory;

public final class RateAppModule_ProvideRateAppDialogFactory implements Factory<RateAppDialog> {
  private final RateAppModule module;

  public RateAppModule_ProvideRateAppDialogFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public RateAppDialog get() {
    // This factory caches no dialog, so whether two gets share an instance is up to the module.
    RateAppDialog provided = module.provideRateAppDialog();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RateAppDialog> create(RateAppModule module) {
    return new RateAppModule_ProvideRateAppDialogFactory(module);
  }
}

