/*
 * Fills BaseWarmUpActivity's injectable fields. The parent injector handles the coach-instruction
 * base members first, and then the tracker is taken from its provider.
 */
package com.dranolio.running.runningtool.prestart;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWarmUpActivity_MembersInjector implements MembersInjector<BaseWarmUpActivity> {
  private final MembersInjector<CoachInstructionBaseActivity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public BaseWarmUpActivity_MembersInjector(
      MembersInjector<CoachInstructionBaseActivity> supertypeInjector,
      Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseWarmUpActivity instance) {
    // A null target is rejected with an exception before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<BaseWarmUpActivity> create(
      MembersInjector<CoachInstructionBaseActivity> supertypeInjector,
      Provider<GATracker> trackerProvider) {  
      // Static factory that does the same as the constructor.
      return new BaseWarmUpActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
