/*
 * Fills in a WelcomeActivity's dependencies. injectMembers rejects a null instance, runs the
 * Activity-level injector, then sets tracker from its provider on each call. create builds an
 * instance from its two arguments.
 */
package com.dranolio.running.login;

import android.app.Activity;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public WelcomeActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);  
    // tracker has to be set before onResume, which sends a screen name and click events through
    // it.
    instance.tracker = trackerProvider.get();  
  }

  public static MembersInjector<WelcomeActivity> create(MembersInjector<Activity> supertypeInjector, Provider<GATracker> trackerProvider) {  
    return new WelcomeActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
