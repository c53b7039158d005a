/*
 * Fills ProfileHeaderViewModel's distance formatter from a Provider; ProfileHeaderViewModel has no
 * injected supertype fields, so no parent injector runs here.
 */
package com.dranolio.running.runningtool.profile;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileHeaderViewModel_MembersInjector implements MembersInjector<ProfileHeaderViewModel> {
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public ProfileHeaderViewModel_MembersInjector(Provider<DistanceFormatter> distanceFormatterProvider) {
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(ProfileHeaderViewModel instance) {
    // A null target fails at once with a NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so a new header model may or may not share a formatter
    // depending on the Provider's scope.
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<ProfileHeaderViewModel> create(Provider<DistanceFormatter> distanceFormatterProvider) {  
      return new ProfileHeaderViewModel_MembersInjector(distanceFormatterProvider);
  }
}
