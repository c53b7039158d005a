/*
 * Supplies the app name by calling RateAppModule on every get. A null result becomes a
 * NullPointerException, so a missing name fails where it is injected rather than later.
 */
package com.dranolio.running.rateapp.dagger;

import dagger.internal.Factory;

public final class RateAppModule_ProvideAppNameFactory implements Factory<String> {
  private final RateAppModule module;

  public RateAppModule_ProvideAppNameFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Nothing is cached here, so each get asks the module again.
    String provided = module.provideAppName();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(RateAppModule module) {
    return new RateAppModule_ProvideAppNameFactory(module);
  }
}

