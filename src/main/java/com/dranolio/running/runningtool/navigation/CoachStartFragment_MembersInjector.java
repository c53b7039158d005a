/*
 * Dagger member injector for CoachStartFragment. It runs the Fragment supertype injector first and
 * then fills dranolioClient and tracker, each with a value from its own provider.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v4.app.Fragment;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachStartFragment_MembersInjector implements MembersInjector<CoachStartFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<GATracker> trackerProvider;

  public CoachStartFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CoachStartFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are filled before this class's own fields, keeping Dagger's order from
    // parent class to subclass.
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call takes a new get() from the provider, so whether fragments share one
    // client depends on the provider's scope.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory that the Dagger component uses instead of calling the constructor.
   */
  public static MembersInjector<CoachStartFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> trackerProvider) {  
      return new CoachStartFragment_MembersInjector(supertypeInjector, dranolioClientProvider, trackerProvider);
  }
}
