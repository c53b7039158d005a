/*
 * Fills the injected fields of a WorkoutsFragment. It first injects the Fragment-level members
 * through the supertype injector, then sets a DranolioClient and a GATracker taken from their
 * providers on each call. The static create method builds the same injector as the constructor.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v4.app.Fragment;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutsFragment_MembersInjector implements MembersInjector<WorkoutsFragment> {

    private final MembersInjector<Fragment> supertypeInjector;

    private final Provider<DranolioClient> dranolioClientProvider;
    private final Provider<GATracker> trackerProvider;

    public WorkoutsFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector,
                                            Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> tracker) {

        this.supertypeInjector = supertypeInjector;

        this.dranolioClientProvider = dranolioClientProvider;
        this.trackerProvider = tracker;
    }

    @Override
    public void injectMembers(WorkoutsFragment instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected first, then the fields declared by WorkoutsFragment
        // itself.
        supertypeInjector.injectMembers(instance);
        // Each call asks the providers again, so whether two fragments share one client or tracker
        // depends on how the providers are scoped.
        instance.dranolioClient = dranolioClientProvider.get();
        instance.tracker = trackerProvider.get();
    }

    public static MembersInjector<WorkoutsFragment> create(MembersInjector<Fragment> supertypeInjector,
                                                           Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> tracker) {
        return new WorkoutsFragment_MembersInjector(supertypeInjector, dranolioClientProvider, tracker);
    }

}
