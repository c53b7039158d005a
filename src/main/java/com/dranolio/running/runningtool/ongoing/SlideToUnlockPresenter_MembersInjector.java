/*
 * Gives a SlideToUnlockPresenter its GATracker by assigning the package-visible tracker field from
 * a Provider, and throws NullPointerException for a null target; create wraps the provider in a
 * new injector.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideToUnlockPresenter_MembersInjector implements MembersInjector<SlideToUnlockPresenter> {
  private final Provider<GATracker> trackerProvider;

  public SlideToUnlockPresenter_MembersInjector(Provider<GATracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SlideToUnlockPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() is made on every injection; nothing is cached here.
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<SlideToUnlockPresenter> create(Provider<GATracker> trackerProvider) {
    return new SlideToUnlockPresenter_MembersInjector(trackerProvider);
  }
}
