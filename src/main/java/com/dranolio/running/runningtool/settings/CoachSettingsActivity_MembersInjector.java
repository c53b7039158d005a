/*
 * Injects CoachSettingsActivity through Dagger's MembersInjector contract. injectMembers rejects a
 * null target and lets the NavigationActivity injector fill the inherited fields. It then writes
 * dranolioClient and purchaseManager from their providers straight into the package-private
 * fields. create is a static factory that wraps the three collaborators.
 */
package com.dranolio.running.runningtool.settings;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.navigation.NavigationActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills dranolioClient and purchaseManager after the NavigationActivity members.
 */
public final class CoachSettingsActivity_MembersInjector implements
    MembersInjector<CoachSettingsActivity> {
  private final MembersInjector<NavigationActivity> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<PurchaseManager> purchaseManagerProvider;

  public CoachSettingsActivity_MembersInjector(
      MembersInjector<NavigationActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public void injectMembers(CoachSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields come first, so the activity's own fields are written on top of a fully
    // injected base.
    supertypeInjector.injectMembers(instance);
    instance.dranolioClient = dranolioClientProvider.get();
    instance.purchaseManager = purchaseManagerProvider.get();
  }

  public static MembersInjector<CoachSettingsActivity> create(
      MembersInjector<NavigationActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new CoachSettingsActivity_MembersInjector(
        supertypeInjector,
        dranolioClientProvider,
        purchaseManagerProvider);
  }
}
