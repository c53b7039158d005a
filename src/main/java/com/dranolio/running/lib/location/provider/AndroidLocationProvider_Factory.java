/*
 * Dagger factory that builds an AndroidLocationProvider from the Context its provider yields, and
 * create wraps a Context provider into such a factory.
 */
package com.dranolio.running.lib.location.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidLocationProvider_Factory implements Factory<AndroidLocationProvider> {
  private final Provider<Context> contextProvider;

  public AndroidLocationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidLocationProvider get() {
    // Nothing is cached here, so every get call produces a new instance.
    return new AndroidLocationProvider(contextProvider.get());
  }

  public static Factory<AndroidLocationProvider> create(Provider<Context> contextProvider) {
    return new AndroidLocationProvider_Factory(contextProvider);
  }
}
