/*
 * Dagger members injector for NoCoachFragment. It runs the Fragment supertype injector, then sets
 * tracker from its provider; NoCoachFragment calls it from onCreateView. create builds it from the
 * two dependencies.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v4.app.Fragment;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoCoachFragment_MembersInjector implements MembersInjector<NoCoachFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public NoCoachFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector, Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(NoCoachFragment instance) {
    // A null target fails with an exception before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Tracker comes from a new get call on each injection.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<NoCoachFragment> create(
      MembersInjector<Fragment> supertypeInjector, Provider<GATracker> trackerProvider) {
    return new NoCoachFragment_MembersInjector(supertypeInjector, trackerProvider);
  }
}
