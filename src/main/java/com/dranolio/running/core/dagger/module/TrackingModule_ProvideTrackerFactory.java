/*
 * Produces an analytics Tracker on each get(). It resolves a Context from contextProvider, hands
 * it to TrackingModule.provideTracker and turns a null Tracker into a NullPointerException.
 * Nothing is cached here, so repeated calls repeat the module call.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;
  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideTrackerFactory(
      TrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // The context is resolved lazily through the provider, so the factory can be built before a
    // Context exists.
    Tracker provided = module.provideTracker(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tracker> create(TrackingModule module, Provider<Context> contextProvider) {
    return new TrackingModule_ProvideTrackerFactory(module, contextProvider);
  }
}

