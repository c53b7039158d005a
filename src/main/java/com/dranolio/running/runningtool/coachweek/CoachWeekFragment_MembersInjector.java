/*
 * Fills a CoachWeekFragment's injected fields from providers. injectMembers throws on a null
 * fragment, then runs the Fragment supertype injector before assigning the two fields, so anything
 * the supertype sets is already in place when they are written. Each call queries both providers
 * again.
 */
package com.dranolio.running.runningtool.coachweek;

import android.support.v4.app.Fragment;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CoachWeekFragment's dranolioClient and configChangeObserver after the Fragment superclass
 * members.
 */
public final class CoachWeekFragment_MembersInjector implements MembersInjector<CoachWeekFragment> {
  /**
   * Handles the members declared on the Fragment supertype.
   */
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<ConfigurationChangeObserver> configChangeObserverProvider;

  public CoachWeekFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.configChangeObserverProvider = configChangeObserverProvider;
  }

  @Override
  public void injectMembers(CoachWeekFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members come first; swapping this order would run superclass injection after this
    // class's fields are already set.
    supertypeInjector.injectMembers(instance);
    instance.dranolioClient = dranolioClientProvider.get();
    instance.configChangeObserver = configChangeObserverProvider.get();
  }

  /**
   * Static factory taking the supertype injector and both providers in constructor order.
   */
  public static MembersInjector<CoachWeekFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<ConfigurationChangeObserver> configChangeObserverProvider) {  
    return new CoachWeekFragment_MembersInjector(
        supertypeInjector, dranolioClientProvider, configChangeObserverProvider);
  }
}
