/*
 * Dagger factory that builds a RetrofitDranolioSharingService by passing the Retrofit from its
 * provider to the module's provide method. The factory caches nothing, so every get() asks the
 * provider and calls the module method again. A null result from the module is turned into a
 * NullPointerException with a message, because the provide method is not marked @Nullable.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.running.socialsharing.RetrofitDranolioSharingService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DranolioSharingIntentServiceModule_ProvideRetrofitDranolioSharingServiceFactory
    implements Factory<RetrofitDranolioSharingService> {
  private final DranolioSharingIntentServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public DranolioSharingIntentServiceModule_ProvideRetrofitDranolioSharingServiceFactory(
      DranolioSharingIntentServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitDranolioSharingService get() {
    // The Retrofit value is fetched from its provider at the moment of each get() call.
    RetrofitDranolioSharingService provided = module.provideRetrofitDranolioSharingService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitDranolioSharingService> create(
      DranolioSharingIntentServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DranolioSharingIntentServiceModule_ProvideRetrofitDranolioSharingServiceFactory(
        module, retrofitProvider);
  }
}

