/*
 * Dagger factory that resolves the implementation, passes it through the module's provider method
 * and rejects a null result. It caches nothing, so it adds no reuse of its own.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DranolioSharingApi through the module's provider method, taking the implementation
 * from implProvider on each get().
 */
public final class DranolioSharingIntentServiceModule_ProvideDranolioSharingApiFactory
    implements Factory<DranolioSharingApi> {
  private final DranolioSharingIntentServiceModule module;

  private final Provider<RetrofitDranolioSharingApi> implProvider;

  public DranolioSharingIntentServiceModule_ProvideDranolioSharingApiFactory(
      DranolioSharingIntentServiceModule module,
      Provider<RetrofitDranolioSharingApi> implProvider) {  
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DranolioSharingApi get() {  
    DranolioSharingApi provided = module.provideDranolioSharingApi(implProvider.get());
    // The provider method is not @Nullable, so a null return fails here with NullPointerException
    // instead of reaching the injected class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Takes the module instance because provideDranolioSharingApi is an instance method.
   */
  public static Factory<DranolioSharingApi> create(
      DranolioSharingIntentServiceModule module,
      Provider<RetrofitDranolioSharingApi> implProvider) {  
    return new DranolioSharingIntentServiceModule_ProvideDranolioSharingApiFactory(module, implProvider);
  }
}
