/*
 * Fills the injected fields of a PreStartActivity. It first hands the instance to the injector for
 * NavigationActivity, then assigns the client, personal-best controller, tracker and shared
 * preferences from their providers. create is a static factory that does the same as the
 * constructor.
 */
package com.dranolio.running.runningtool.prestart;

import android.content.SharedPreferences;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreStartActivity_MembersInjector implements MembersInjector<PreStartActivity> {
    private final MembersInjector<NavigationActivity> supertypeInjector;
    private final Provider<DranolioClient> dranolioClientProvider;
    private final Provider<PersonalBestController> personalBestControllerProvider;
    private final Provider<GATracker> trackerProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreStartActivity_MembersInjector(MembersInjector<NavigationActivity> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<PersonalBestController> personalBestControllerProvider, Provider<GATracker> trackerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.supertypeInjector = supertypeInjector;
        this.dranolioClientProvider = dranolioClientProvider;
        this.personalBestControllerProvider = personalBestControllerProvider;
        this.trackerProvider = trackerProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public void injectMembers(PreStartActivity instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, and this class's four fields follow in a fixed
        // order.
        supertypeInjector.injectMembers(instance);
        // Every injectMembers call asks each provider again. Whether the same object comes back
        // depends on how that provider is bound.
        instance.dranolioClient = dranolioClientProvider.get();
        instance.personalBestController = personalBestControllerProvider.get();
        instance.tracker = trackerProvider.get();
        instance.sharedPreferences = sharedPreferencesProvider.get();
    }

    /**
     * Takes the same five arguments, in the same order, as the constructor.
     */
    public static MembersInjector<PreStartActivity> create(MembersInjector<NavigationActivity> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<PersonalBestController> personalBestControllerProvider, Provider<GATracker> trackerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreStartActivity_MembersInjector(supertypeInjector, dranolioClientProvider, personalBestControllerProvider, trackerProvider, sharedPreferencesProvider);
    }
}
