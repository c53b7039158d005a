/*
 * Hands out the BuildConfigInfo from RateAppModule, calling the module anew on every get. Null is
 * refused with a NullPointerException, and create only wraps the given module.
 */
package com.dranolio.running.rateapp.dagger;

import com.dranolio.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;

public final class RateAppModule_ProvideBuildConfigInfoFactory implements Factory<BuildConfigInfo> {
  private final RateAppModule module;

  public RateAppModule_ProvideBuildConfigInfoFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInfo get() {
    // Whether callers share one instance depends only on the module, since this factory keeps no
    // copy.
    BuildConfigInfo provided = module.provideBuildConfigInfo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BuildConfigInfo> create(RateAppModule module) {
    return new RateAppModule_ProvideBuildConfigInfoFactory(module);
  }
}

