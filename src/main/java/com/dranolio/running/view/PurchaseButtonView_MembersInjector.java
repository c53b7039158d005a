/*
 * Fills the three injected fields of a PurchaseButtonView: injectMembers first runs the
 * FrameLayout injector, then sets dataManager, tracker and purchaseManager from their providers.
 * create is a static factory for the same constructor.
 */
package com.dranolio.running.view;

import android.widget.FrameLayout;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseButtonView_MembersInjector
    implements MembersInjector<PurchaseButtonView> {
  /**
   * Injector for the superclass fields, applied before this class's own fields.
   */
  private final MembersInjector<FrameLayout> supertypeInjector;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<PurchaseManager> purchaseManagerProvider;

  public PurchaseButtonView_MembersInjector(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.trackerProvider = trackerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public void injectMembers(PurchaseButtonView instance) {
    // A null target fails at once with a NullPointerException rather than inside a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks every provider again, so whether views share instances depends on how the
    // providers are scoped.
    instance.dataManager = dataManagerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.purchaseManager = purchaseManagerProvider.get();
  }

  public static MembersInjector<PurchaseButtonView> create(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new PurchaseButtonView_MembersInjector(
        supertypeInjector, dataManagerProvider, trackerProvider, purchaseManagerProvider);
  }
}
