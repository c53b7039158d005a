/*
 * Produces the named shared-preference change listener for Dagger by pulling a UserSettingsApi, a
 * Context and a NetworkManager from their providers and handing them to UserSettingsModule.
 * Providers are held from construction and read only inside get(), so each call builds a fresh
 * listener through the module method. A null return from the module is rejected with a
 * NullPointerException.
 */
package com.dranolio.running.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.running.util.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory implements Factory<SharedPreferences.OnSharedPreferenceChangeListener> {
  private final UserSettingsModule module;
  private final Provider<UserSettingsApi> userSettingsApiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<NetworkManager> networkManagerProvider;

  public UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(UserSettingsModule module,
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.userSettingsApiProvider = userSettingsApiProvider;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SharedPreferences.OnSharedPreferenceChangeListener get() {
    SharedPreferences.OnSharedPreferenceChangeListener provided =
        module.provideUserSettingsPreferenceChangeListener(
            userSettingsApiProvider.get(), contextProvider.get(), networkManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same wiring as the constructor; callers may use either.
   */
  public static Factory<SharedPreferences.OnSharedPreferenceChangeListener> create(UserSettingsModule module,
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(module, userSettingsApiProvider, contextProvider, networkManagerProvider);
  }
}
