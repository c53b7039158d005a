/*
 * Fills NewsletterActivity's one injected field: injectMembers rejects a null target, runs the
 * Activity-level injector, then sets tracker from its provider.
 */
package com.dranolio.running.login;

import android.app.Activity;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsletterActivity_MembersInjector
    implements MembersInjector<NewsletterActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public NewsletterActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<GATracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(NewsletterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first so base Activity members are set before tracker.
    supertypeInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<NewsletterActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<GATracker> trackerProvider) {  
    return new NewsletterActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
