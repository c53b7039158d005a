/*
 * Produces PackageUtils from ApplicationModule, feeding it a Context obtained from an injected
 * provider at call time. A null from the module becomes a NullPointerException.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.running.util.PackageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePackageUtilsFactory implements Factory<PackageUtils> {
  private final ApplicationModule module;
  /**
   * This field holds a Provider<Context>, not a Context, so any reuse of a single Context instance
   * depends on that provider.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePackageUtilsFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageUtils get() {
    // Each get() resolves the Context and calls the module again; two calls can yield distinct
    // PackageUtils if the module creates a new one each time.
    PackageUtils provided = module.providePackageUtils(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PackageUtils> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePackageUtilsFactory(module, contextProvider);
  }
}

