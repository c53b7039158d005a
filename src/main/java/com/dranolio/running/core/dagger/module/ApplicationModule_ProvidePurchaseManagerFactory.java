/*
 * Turns ApplicationModule's PurchaseManager provider method into a Dagger Factory that delegates
 * on every get(). It guarantees callers never receive null.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.purchase.PurchaseManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidePurchaseManagerFactory
    implements Factory<PurchaseManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePurchaseManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PurchaseManager get() {
    // No argument is needed, so this factory has no dependency providers and only the module is
    // stored.
    PurchaseManager provided = module.providePurchaseManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PurchaseManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePurchaseManagerFactory(module);
  }
}

