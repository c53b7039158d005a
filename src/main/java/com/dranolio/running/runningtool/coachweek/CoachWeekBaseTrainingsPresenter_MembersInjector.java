/*
 * Sets a CoachWeekBaseTrainingsPresenter's personalBestController from its provider, after
 * rejecting a null instance with a NullPointerException. Unlike the adapter's injector it has no
 * supertype step, since the presenter extends only Object.
 */
package com.dranolio.running.runningtool.coachweek;

import com.dranolio.running.runningtool.PersonalBestController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachWeekBaseTrainingsPresenter_MembersInjector implements MembersInjector<CoachWeekBaseTrainingsPresenter> {
  private final Provider<PersonalBestController> personalBestControllerProvider;

  public CoachWeekBaseTrainingsPresenter_MembersInjector(
      Provider<PersonalBestController> personalBestControllerProvider) {  
    this.personalBestControllerProvider = personalBestControllerProvider;
  }

  @Override
  public void injectMembers(CoachWeekBaseTrainingsPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so each createView call asks it again.
    instance.personalBestController = personalBestControllerProvider.get();
  }

  public static MembersInjector<CoachWeekBaseTrainingsPresenter> create(
      Provider<PersonalBestController> personalBestControllerProvider) {  
    return new CoachWeekBaseTrainingsPresenter_MembersInjector(personalBestControllerProvider);
  }
}
