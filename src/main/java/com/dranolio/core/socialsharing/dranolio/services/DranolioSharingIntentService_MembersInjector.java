/*
 * Fills the members of a DranolioSharingIntentService. injectMembers first passes the instance to
 * supertypeInjector for any IntentService-level members. It then sets dranolioSharingApi from the
 * provider, calling get() once per injection.
 */
package com.dranolio.core.socialsharing.dranolio.services;

import android.app.IntentService;

import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DranolioSharingIntentService_MembersInjector
    implements MembersInjector<DranolioSharingIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<DranolioSharingApi> dranolioSharingApiProvider;

  public DranolioSharingIntentService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<DranolioSharingApi> dranolioSharingApiProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dranolioSharingApiProvider != null;
    this.dranolioSharingApiProvider = dranolioSharingApiProvider;
  }

  @Override
  public void injectMembers(DranolioSharingIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This direct assignment works because dranolioSharingApi is package-private and this class
    // shares its package.
    instance.dranolioSharingApi = dranolioSharingApiProvider.get();
  }

  /**
   * Static factory that is the same as calling the constructor.
   */
  public static MembersInjector<DranolioSharingIntentService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<DranolioSharingApi> dranolioSharingApiProvider) {
    return new DranolioSharingIntentService_MembersInjector(
        supertypeInjector, dranolioSharingApiProvider);
  }
}
