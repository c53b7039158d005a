/*
 * Supplies the footer view model's dependencies when asked. The view model's constructor requests
 * injection before it builds its title and loading dialog, and its click chain and tracking later
 * read the two fields set here. A null instance is rejected with a NullPointerException before any
 * provider is touched.
 */
package com.dranolio.running.runningtool.coachweek;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets dranolioClient and tracker on a footer view model. There is no superclass step.
 */
public final class CoachWeekFooterViewModel_MembersInjector implements MembersInjector<CoachWeekFooterViewModel> {
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<GATracker> trackerProvider;

  public CoachWeekFooterViewModel_MembersInjector(
      Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> trackerProvider) {  
    this.dranolioClientProvider = dranolioClientProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CoachWeekFooterViewModel instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, dranolioClient first and then tracker.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory with the constructor's arguments; the resulting injector keeps both providers
   * for all later injections.
   */
  public static MembersInjector<CoachWeekFooterViewModel> create(
      Provider<DranolioClient> dranolioClientProvider, Provider<GATracker> trackerProvider) {  
    return new CoachWeekFooterViewModel_MembersInjector(dranolioClientProvider, trackerProvider);
  }
}
