package com.dranolio.running.lib.location.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServiceLocationProvider_Factory implements Factory<PlayServiceLocationProvider> {
  private final Provider<Context> contextProvider;

  public PlayServiceLocationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayServiceLocationProvider get() {
    // Each get builds a new provider, and so a new GoogleApiClient, from the current Context.
    return new PlayServiceLocationProvider(contextProvider.get());
  }

  public static Factory<PlayServiceLocationProvider> create(Provider<Context> contextProvider) {
    return new PlayServiceLocationProvider_Factory(contextProvider);
  }
}
