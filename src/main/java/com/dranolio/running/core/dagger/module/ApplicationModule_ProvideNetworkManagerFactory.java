/*
 * Builds a NetworkManager by asking a Context provider for a Context and passing it to
 * ApplicationModule's provider method. Both lookups happen anew on every get().
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.running.util.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetworkManagerFactory
    implements Factory<NetworkManager> {
  private final ApplicationModule module;
  /**
   * The Context is fetched lazily through this provider, not at construction, so the Context
   * binding need not exist until the first get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetworkManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    // The Context is resolved first on each call, so a failure in the Context binding surfaces
    // here before the module is reached.
    NetworkManager provided = module.provideNetworkManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkManager> create(
      ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetworkManagerFactory(module, contextProvider);
  }
}

