/*
 * Dagger members injector for GcmDranolioSharingTaskService. It holds the supertype's injector and
 * a provider for the api, and each injectMembers call fills the service's dranolioSharingApi field
 * with the provider's current get() result.
 */
package com.dranolio.core.socialsharing.dranolio.services;

import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.google.android.gms.gcm.GcmTaskService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets dranolioSharingApi on the service after the supertype's members are injected.
 */
public final class GcmDranolioSharingTaskService_MembersInjector
    implements MembersInjector<GcmDranolioSharingTaskService> {
  private final MembersInjector<GcmTaskService> supertypeInjector;
  private final Provider<DranolioSharingApi> dranolioSharingApiProvider;

  public GcmDranolioSharingTaskService_MembersInjector(
      MembersInjector<GcmTaskService> supertypeInjector,
      Provider<DranolioSharingApi> dranolioSharingApiProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioSharingApiProvider = dranolioSharingApiProvider;
  }

  @Override
  public void injectMembers(GcmDranolioSharingTaskService instance) {
    // A null instance is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The service declares this field without an access modifier, so it is package-private and
    // this class must stay in the same package to assign it.
    instance.dranolioSharingApi = dranolioSharingApiProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<GcmDranolioSharingTaskService> create(
      MembersInjector<GcmTaskService> supertypeInjector,
      Provider<DranolioSharingApi> dranolioSharingApiProvider) {
    return new GcmDranolioSharingTaskService_MembersInjector(supertypeInjector, dranolioSharingApiProvider);
  }
}
