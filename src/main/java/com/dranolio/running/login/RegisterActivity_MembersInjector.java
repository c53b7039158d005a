/*
 * Fills RegisterActivity's injected fields for Dagger: it runs the RxFacebookActivity injector
 * first, then sets tracker and dranolioDataManager from their providers. Each provider is queried
 * on every injectMembers call, so whether the instances are shared depends on their bindings.
 */
package com.dranolio.running.login;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
        implements MembersInjector<RegisterActivity> {

    private final MembersInjector<RxFacebookActivity> supertypeInjector;
    private final Provider<GATracker> trackerProvider;
    private final Provider<DranolioClient> dranolioDataManagerProvider;

    public RegisterActivity_MembersInjector(
            MembersInjector<RxFacebookActivity> supertypeInjector,
            Provider<GATracker> trackerProvider,
            Provider<DranolioClient> dranolioDataManagerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.trackerProvider = trackerProvider;
        this.dranolioDataManagerProvider = dranolioDataManagerProvider;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // A null target fails at once with an explicit message, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype's members are injected before this class's own fields.
        supertypeInjector.injectMembers(instance);
        instance.tracker = trackerProvider.get();
        instance.dranolioDataManager = dranolioDataManagerProvider.get();
    }

    /**
     * Static factory with the same arguments as the constructor.
     */
    public static MembersInjector<RegisterActivity> create(
            MembersInjector<RxFacebookActivity> supertypeInjector,
            Provider<GATracker> trackerProvider,
            Provider<DranolioClient> dranolioDataManagerProvider) {
        return new RegisterActivity_MembersInjector(
                supertypeInjector, trackerProvider, dranolioDataManagerProvider);
    }
}
