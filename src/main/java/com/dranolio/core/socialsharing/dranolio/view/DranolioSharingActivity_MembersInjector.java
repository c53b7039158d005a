/*
 * Dagger members injector for DranolioSharingActivity. It holds the BaseActivity injector plus one
 * provider per injected field, and each injectMembers call pulls one value from each provider;
 * whether that value is new or shared depends on the provider's binding.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import com.dranolio.core.socialsharing.BaseActivity;
import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.core.socialsharing.dranolio.manager.DranolioSharingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets dranolioSharingManager and tracker on the activity after BaseActivity's members are
 * injected.
 */
public final class DranolioSharingActivity_MembersInjector
    implements MembersInjector<DranolioSharingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DranolioSharingManager> dranolioSharingManagerProvider;
  private final Provider<AnalyticsTracker> trackerProvider;

  public DranolioSharingActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DranolioSharingManager> dranolioSharingManagerProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioSharingManagerProvider = dranolioSharingManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DranolioSharingActivity instance) {
    // A null instance throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct assignment requires both fields to be accessible from this package.
    instance.dranolioSharingManager = dranolioSharingManagerProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<DranolioSharingActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DranolioSharingManager> dranolioSharingManagerProvider,
      Provider<AnalyticsTracker> trackerProvider) {
    return new DranolioSharingActivity_MembersInjector(supertypeInjector, dranolioSharingManagerProvider, trackerProvider);
  }
}
