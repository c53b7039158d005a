/*
 * Dagger MembersInjector that sets the personalBestController, tracker and distanceFormatter
 * fields of a CompletedEntityViewModel from three providers. The constructor and create take the
 * providers in the same order, and each injectMembers call draws a fresh value from every one of
 * them. A null target throws NullPointerException before any field is set.
 */
package com.dranolio.running.runningtool.profile;

import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedEntityViewModel_MembersInjector implements MembersInjector<CompletedEntityViewModel> {
  private final Provider<PersonalBestController> personalBestControllerProvider;

  private final Provider<GATracker> trackerProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public CompletedEntityViewModel_MembersInjector(Provider<PersonalBestController> personalBestControllerProvider, Provider<GATracker> trackerProvider, Provider<DistanceFormatter> distanceFormatterProvider) {
    this.personalBestControllerProvider = personalBestControllerProvider;
    this.trackerProvider = trackerProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(CompletedEntityViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields must be filled before the view model's constructor continues. That
    // constructor uses distanceFormatter right after injection for free runs and running tool
    // workouts, and its onClick and setPb later rely on tracker and personalBestController.
    instance.personalBestController = personalBestControllerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<CompletedEntityViewModel> create(Provider<PersonalBestController> personalBestControllerProvider, Provider<GATracker> trackerProvider, Provider<DistanceFormatter> distanceFormatterProvider) {
    return new CompletedEntityViewModel_MembersInjector(personalBestControllerProvider, trackerProvider, distanceFormatterProvider);
  }
}
