/*
 * Fills an injected FreeRunLogUnitHandler: a null instance is rejected with NullPointerException,
 * base class members go in first through supertypeInjector, then tracker gets a value from its
 * provider. create builds the injector from the same two parts.
 */
package com.dranolio.running.runningtool.menu;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeRunLogUnitHandler_MembersInjector implements MembersInjector<FreeRunLogUnitHandler> {
  private final MembersInjector<RunLogUnitHandler> supertypeInjector;
  private final Provider<GATracker> trackerProvider;
  
  public FreeRunLogUnitHandler_MembersInjector(MembersInjector<RunLogUnitHandler> supertypeInjector, Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(FreeRunLogUnitHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One provider lookup per injected instance; whether instances share a tracker depends on the
    // provider's scope.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<FreeRunLogUnitHandler> create(MembersInjector<RunLogUnitHandler> supertypeInjector, Provider<GATracker> trackerProvider) {  
    return new FreeRunLogUnitHandler_MembersInjector(supertypeInjector, trackerProvider);
  }
}
