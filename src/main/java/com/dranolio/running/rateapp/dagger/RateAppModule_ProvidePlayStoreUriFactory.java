/*
 * Provides the store Uri by asking RateAppModule on each get. A null Uri is turned into a
 * NullPointerException at once instead of reaching the code that opens it.
 */
package com.dranolio.running.rateapp.dagger;

import android.net.Uri;

import dagger.internal.Factory;

public final class RateAppModule_ProvidePlayStoreUriFactory implements Factory<Uri> {
  private final RateAppModule module;

  public RateAppModule_ProvidePlayStoreUriFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    // This factory keeps no Uri of its own, so repeated gets follow whatever the module returns.
    Uri provided = module.providePlayStoreUri();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Uri> create(RateAppModule module) {
    return new RateAppModule_ProvidePlayStoreUriFactory(module);
  }
}

