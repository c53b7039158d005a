/*
 * Dagger factory for the GCM component's DranolioSharingApi binding: it resolves
 * RetrofitDranolioSharingApi, hands it to the module method and rejects null. It holds no
 * instance, so reuse under @PerService is not done by this class.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DranolioSharingApi through the module, taking the implementation from implProvider on
 * each get().
 */
public final class GcmDranolioSharingModule_ProvideDranolioSharingApiFactory
    implements Factory<DranolioSharingApi> {
  private final GcmDranolioSharingModule module;

  private final Provider<RetrofitDranolioSharingApi> implProvider;

  public GcmDranolioSharingModule_ProvideDranolioSharingApiFactory(
      GcmDranolioSharingModule module,
      Provider<RetrofitDranolioSharingApi> implProvider) {  
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DranolioSharingApi get() {  
    DranolioSharingApi provided = module.provideDranolioSharingApi(implProvider.get());
    // Null is refused because provideDranolioSharingApi is not @Nullable; the NullPointerException
    // stops injection instead of passing null on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Needs the module instance since the provider method is an instance method.
   */
  public static Factory<DranolioSharingApi> create(
      GcmDranolioSharingModule module,
      Provider<RetrofitDranolioSharingApi> implProvider) {  
    return new GcmDranolioSharingModule_ProvideDranolioSharingApiFactory(module, implProvider);
  }
}
