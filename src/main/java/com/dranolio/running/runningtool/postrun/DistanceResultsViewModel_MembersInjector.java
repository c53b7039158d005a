/*
 * Sets the personalBestController field of a results view model from a provider, asking the
 * provider again on each injectMembers call. create is a plain factory for the same injector.
 */
package com.dranolio.running.runningtool.postrun;

import com.dranolio.running.runningtool.PersonalBestController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistanceResultsViewModel_MembersInjector implements MembersInjector<DistanceResultsViewModel> {
  private final Provider<PersonalBestController> personalBestControllerProvider;

  public DistanceResultsViewModel_MembersInjector(
      Provider<PersonalBestController> personalBestControllerProvider) {  
    this.personalBestControllerProvider = personalBestControllerProvider;
  }

  @Override
  public void injectMembers(DistanceResultsViewModel instance) {  
    // A null instance fails at once with a descriptive NullPointerException instead of failing at
    // the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.personalBestController = personalBestControllerProvider.get();
  }

  public static MembersInjector<DistanceResultsViewModel> create(
      Provider<PersonalBestController> personalBestControllerProvider) {  
    return new DistanceResultsViewModel_MembersInjector(personalBestControllerProvider);
  }
}
