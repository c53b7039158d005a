/*
 * Dagger factory that obtains a GATracker from its provider, passes it through the module's
 * provideAnalyticsTracker and returns the result as an AnalyticsTracker. Nothing is cached here;
 * each get() repeats the whole chain.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.running.tracking.GATracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DranolioSharingModule_ProvideAnalyticsTrackerFactory
    implements Factory<AnalyticsTracker> {
  private final DranolioSharingModule module;

  private final Provider<GATracker> trackerProvider;

  public DranolioSharingModule_ProvideAnalyticsTrackerFactory(
      DranolioSharingModule module, Provider<GATracker> trackerProvider) {  
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsTracker get() {  
    AnalyticsTracker provided = module.provideAnalyticsTracker(trackerProvider.get());
    // A null from the module is turned into NullPointerException here, since the method is not
    // marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyticsTracker> create(
      DranolioSharingModule module, Provider<GATracker> trackerProvider) {  
    return new DranolioSharingModule_ProvideAnalyticsTrackerFactory(module, trackerProvider);
  }
}
