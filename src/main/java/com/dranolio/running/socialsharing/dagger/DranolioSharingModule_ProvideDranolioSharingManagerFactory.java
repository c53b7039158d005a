/*
 * Dagger factory that turns the default sharing manager into the DranolioSharingManager binding by
 * calling the module's provider method with it.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.manager.DefaultDranolioSharingManager;
import com.dranolio.core.socialsharing.dranolio.manager.DranolioSharingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DranolioSharingManager through the module. implProvider is asked for a
 * DefaultDranolioSharingManager on each get(), so any reuse depends on that provider.
 */
public final class DranolioSharingModule_ProvideDranolioSharingManagerFactory
    implements Factory<DranolioSharingManager> {
  private final DranolioSharingModule module;

  private final Provider<DefaultDranolioSharingManager> implProvider;

  public DranolioSharingModule_ProvideDranolioSharingManagerFactory(
      DranolioSharingModule module,
      Provider<DefaultDranolioSharingManager> implProvider) {  
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DranolioSharingManager get() {  
    // implProvider.get() runs first, so any failure building the default manager surfaces before
    // the module method is called.
    DranolioSharingManager provided = module.provideDranolioSharingManager(implProvider.get());
    // Guards the non-@Nullable contract: a null from provideDranolioSharingManager throws
    // NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation takes the module instance, as the provider method is not static, and resolves
   * nothing until get().
   */
  public static Factory<DranolioSharingManager> create(
      DranolioSharingModule module,
      Provider<DefaultDranolioSharingManager> implProvider) {  
    return new DranolioSharingModule_ProvideDranolioSharingManagerFactory(module, implProvider);
  }
}
