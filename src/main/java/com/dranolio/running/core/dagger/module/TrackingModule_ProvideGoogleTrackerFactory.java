/*
 * Feeds TrackingModule.provideGoogleTracker into the Set<DranolioTracker> binding. On each get
 * call it fetches the Context and Tracker, calls the module, and returns the result.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.core.util.tracking.DranolioTracker;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Contributes the Google tracker as a one-element Set<DranolioTracker> instead of a single
 * object.
 */
public final class TrackingModule_ProvideGoogleTrackerFactory implements
    Factory<Set<DranolioTracker>> {
  private final TrackingModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Tracker> trackerProvider;

  public TrackingModule_ProvideGoogleTrackerFactory(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Set<DranolioTracker> get() {
    // Collections.singleton returns an immutable set, so adding to it throws
    // UnsupportedOperationException; code that merges contributions from several sources must copy
    // the elements into its own set.
    return Collections.<DranolioTracker>singleton(
        module.provideGoogleTracker(contextProvider.get(), trackerProvider.get()));
  }

  /**
   * This is equivalent to the constructor but is typed as a Factory of the set.
   */
  public static Factory<Set<DranolioTracker>> create(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider) {
    return new TrackingModule_ProvideGoogleTrackerFactory(module, contextProvider, trackerProvider);
  }
}
