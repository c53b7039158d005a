/*
 * Dagger member injector for DistancesFragment. injectMembers first applies the Fragment supertype
 * injector, then assigns dranolioClient, configChangeObserver and tracker, each from its own
 * provider on every call. The fragment's onCreate depends on configChangeObserver being set before
 * it subscribes to configuration changes.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v4.app.Fragment;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistancesFragment_MembersInjector implements MembersInjector<DistancesFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<ConfigurationChangeObserver> configChangeObserverProvider;
  private final Provider<GATracker> trackerProvider;

  public DistancesFragment_MembersInjector(MembersInjector<Fragment> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<ConfigurationChangeObserver> configChangeObserverProvider, Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.configChangeObserverProvider = configChangeObserverProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DistancesFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so a failed call
    // leaves no field partly filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields come first, so the parent class is fully injected before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    // Each get() may return a shared or a new instance depending on the provider's binding scope,
    // which is decided outside this class.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.configChangeObserver = configChangeObserverProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory that the Dagger component calls with the same four dependencies as the
   * constructor.
   */
  public static MembersInjector<DistancesFragment> create(MembersInjector<Fragment> supertypeInjector, Provider<DranolioClient> dranolioClientProvider, Provider<ConfigurationChangeObserver> configChangeObserverProvider, Provider<GATracker> trackerProvider) {  
      return new DistancesFragment_MembersInjector(supertypeInjector, dranolioClientProvider, configChangeObserverProvider, trackerProvider);
  }
}
