/*
 * Fills CoachInstructionIntensityActivity's injectable fields by running the base-activity
 * injector first and then assigning a tracker from its provider.
 */
package com.dranolio.running.runningtool.prestart;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachInstructionIntensityActivity_MembersInjector implements MembersInjector<CoachInstructionIntensityActivity> {
  private final MembersInjector<CoachInstructionBaseActivity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public CoachInstructionIntensityActivity_MembersInjector(
      MembersInjector<CoachInstructionBaseActivity> supertypeInjector,
      Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CoachInstructionIntensityActivity instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that gives a shared tracker depends on the
    // provider's scope.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<CoachInstructionIntensityActivity> create(
      MembersInjector<CoachInstructionBaseActivity> supertypeInjector,
      Provider<GATracker> trackerProvider) {  
      // Static factory that does the same as the constructor.
      return new CoachInstructionIntensityActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
