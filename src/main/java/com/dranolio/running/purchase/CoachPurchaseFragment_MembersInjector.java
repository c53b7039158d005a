/*
 * Fills CoachPurchaseFragment's @Inject fields for Dagger. It first injects the Fragment
 * supertype's members, then sets purchaseManager, tracker and dranolioClient, each taken from its
 * Provider at the moment of injection. create builds the injector from the same four arguments as
 * the constructor, and the providers are held for the injector's life and queried again on every
 * injectMembers call.
 */
package com.dranolio.running.purchase;

import android.support.v4.app.Fragment;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachPurchaseFragment_MembersInjector
		implements MembersInjector<CoachPurchaseFragment> {
	private final MembersInjector<Fragment> supertypeInjector;
	private final Provider<PurchaseManager> purchaseManagerProvider;
	private final Provider<GATracker> trackerProvider;
	private final Provider<DranolioClient> dranolioClientProvider;

	public CoachPurchaseFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
			Provider<PurchaseManager> purchaseManagerProvider, Provider<GATracker> trackerProvider,
			Provider<DranolioClient> dranolioClientProvider) {
		this.supertypeInjector = supertypeInjector;
		this.purchaseManagerProvider = purchaseManagerProvider;
		this.trackerProvider = trackerProvider;
		this.dranolioClientProvider = dranolioClientProvider;
	}

	@Override
	public void injectMembers(CoachPurchaseFragment instance) {
		// A null fragment is rejected with a NullPointerException before any provider is asked.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Supertype members go first, so fields declared higher in the hierarchy are set before
		// the fragment's own.
		supertypeInjector.injectMembers(instance);
		// Whether each get() yields a new object or a shared one depends on the provider's
		// binding, not on this class.
		instance.purchaseManager = purchaseManagerProvider.get();
		instance.tracker = trackerProvider.get();
		instance.dranolioClient = dranolioClientProvider.get();
	}

	public static MembersInjector<CoachPurchaseFragment> create(
			MembersInjector<Fragment> supertypeInjector, Provider<PurchaseManager> purchaseManagerProvider,
			Provider<GATracker> trackerProvider, Provider<DranolioClient> dranolioClientProvider) {
		return new CoachPurchaseFragment_MembersInjector(supertypeInjector, purchaseManagerProvider, trackerProvider,
				dranolioClientProvider);
	}
}
