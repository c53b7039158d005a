/*
 * Dagger factory for RetrofitDranolioSharingApi whose only dependency, the Retrofit sharing
 * service, is pulled from its provider at each get().
 */
package com.dranolio.running.socialsharing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RetrofitDranolioSharingApi on every get() and keeps no instance itself.
 */
public final class RetrofitDranolioSharingApi_Factory
    implements Factory<RetrofitDranolioSharingApi> {
  private final Provider<RetrofitDranolioSharingService> dranolioSharingServiceProvider;

  public RetrofitDranolioSharingApi_Factory(
      Provider<RetrofitDranolioSharingService> dranolioSharingServiceProvider) {  
    this.dranolioSharingServiceProvider = dranolioSharingServiceProvider;
  }

  @Override
  public RetrofitDranolioSharingApi get() {  
    return new RetrofitDranolioSharingApi(dranolioSharingServiceProvider.get());
  }

  /**
   * Only stores the provider; no service is created until get().
   */
  public static Factory<RetrofitDranolioSharingApi> create(
      Provider<RetrofitDranolioSharingService> dranolioSharingServiceProvider) {  
    return new RetrofitDranolioSharingApi_Factory(dranolioSharingServiceProvider);
  }
}
