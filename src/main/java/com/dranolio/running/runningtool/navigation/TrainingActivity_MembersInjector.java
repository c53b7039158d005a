/*
 * Fills TrainingActivity's injected fields. injectMembers first runs the injector for
 * MainNavigationActivity, then sets dranolioClient and tracker from their providers. create builds
 * the same object as the constructor. The three collaborators are held for the injector's
 * lifetime, so every call asks the providers again.
 */
package com.dranolio.running.runningtool.navigation;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingActivity_MembersInjector implements MembersInjector<TrainingActivity> {
  private final MembersInjector<MainNavigationActivity> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<GATracker> trackerProvider;

  public TrainingActivity_MembersInjector(MembersInjector<MainNavigationActivity> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(TrainingActivity instance) {  
    // A null instance fails with this message before any provider or parent injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so state inherited from MainNavigationActivity is
    // filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Calls get() on each injection, so whether activities share one client or tracker depends on
    // the provider.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<TrainingActivity> create(MembersInjector<MainNavigationActivity> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> trackerProvider) {  
    return new TrainingActivity_MembersInjector(supertypeInjector, dranolioClientProvider, trackerProvider);
  }
}
