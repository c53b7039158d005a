/*
 * Dagger member injector for PostWorkoutViewModel that writes personalBestController and
 * distanceFormatter from two Providers. The view model's constructor triggers this through the
 * application injector as its final step, so both fields are available to the getters and the
 * binding adapter afterward.
 */
package com.dranolio.running.runningtool.postworkout;

import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutViewModel_MembersInjector implements MembersInjector<PostWorkoutViewModel> {
  private final Provider<PersonalBestController> personalBestControllerProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public PostWorkoutViewModel_MembersInjector(
      Provider<PersonalBestController> personalBestControllerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.personalBestControllerProvider = personalBestControllerProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(PostWorkoutViewModel instance) {
    // A null target fails immediately with a NullPointerException, before any Provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Provider is queried once per call, and the results go straight into the package-visible
    // fields.
    instance.personalBestController = personalBestControllerProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  /**
   * Static factory that only wraps both Providers in a new injector.
   */
  public static MembersInjector<PostWorkoutViewModel> create(
      Provider<PersonalBestController> personalBestControllerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new PostWorkoutViewModel_MembersInjector(
        personalBestControllerProvider, distanceFormatterProvider);
  }
}
