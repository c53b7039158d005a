/*
 * Dagger factory that hands out the BaseActivity returned by the module's provide method, calling
 * the module again on every get(). A null result throws NullPointerException, keeping the
 * non-@Nullable contract.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.BaseActivity;

import dagger.internal.Factory;

public final class DranolioSharingModule_ProvideDranolioSharingActivityFactory
    implements Factory<BaseActivity> {
  private final DranolioSharingModule module;

  public DranolioSharingModule_ProvideDranolioSharingActivityFactory(DranolioSharingModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    BaseActivity provided = module.provideDranolioSharingActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseActivity> create(DranolioSharingModule module) {
    return new DranolioSharingModule_ProvideDranolioSharingActivityFactory(module);
  }
}

