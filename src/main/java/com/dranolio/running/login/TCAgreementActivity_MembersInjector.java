/*
 * Fills in a TCAgreementActivity's dependencies. injectMembers rejects a null instance, runs the
 * Activity-level injector first, then sets tracker from its provider, which it queries again on
 * each injection. create is a static factory that only calls the constructor.
 */
package com.dranolio.running.login;

import android.app.Activity;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TCAgreementActivity_MembersInjector implements MembersInjector<TCAgreementActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public TCAgreementActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(TCAgreementActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so fields declared at the Activity level are set before the
    // subclass's own field.
    supertypeInjector.injectMembers(instance);  
    instance.tracker = trackerProvider.get();  
  }

  public static MembersInjector<TCAgreementActivity> create(MembersInjector<Activity> supertypeInjector, Provider<GATracker> trackerProvider) {  
    return new TCAgreementActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
