/*
 * Injects a ManualLoggingActivity. After a null check, the supertype injector fills the
 * NavigationActivity fields, and then tracker is taken from its provider. The constructor and
 * create only store the two collaborators.
 */
package com.dranolio.running.runningtool.menu;

import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualLoggingActivity_MembersInjector implements MembersInjector<ManualLoggingActivity>{
  private final MembersInjector<NavigationActivity> supertypeInjector;
  
  private final Provider<GATracker> trackerProvider;

  public ManualLoggingActivity_MembersInjector(
      MembersInjector<NavigationActivity> supertypeInjector,
      Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ManualLoggingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<ManualLoggingActivity> create(
        MembersInjector<NavigationActivity> supertypeInjector,
        Provider<GATracker> trackerProvider) {
    return new ManualLoggingActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
