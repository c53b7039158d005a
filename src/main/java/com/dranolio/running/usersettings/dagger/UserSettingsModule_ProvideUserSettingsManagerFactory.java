/*
 * Supplies UserSettingsManager instances to Dagger by resolving five dependency providers and
 * passing their values to UserSettingsModule.provideUserSettingsManager. The providers are stored
 * at construction and read only inside get(), so dependencies are fetched when an instance is
 * asked for, not when the factory is built. No instance is kept here: every get() call runs the
 * module method again. A null result is turned into a NullPointerException instead of being handed
 * on.
 */
package com.dranolio.running.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsManager;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsManagerFactory implements Factory<UserSettingsManager> {
  private final UserSettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<UserSettingsApi> userSettingsApiProvider;
  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;
  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;
  /**
   * Supplies the change-listener argument; which binding it reads is decided by whoever constructs
   * this factory.
   */
  private final Provider<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider;

  public UserSettingsModule_ProvideUserSettingsManagerFactory(UserSettingsModule module,
      Provider<Context> contextProvider,
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userSettingsApiProvider = userSettingsApiProvider;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public UserSettingsManager get() {
    // Providers are resolved in the module method's parameter order, so a provider that throws
    // aborts the call before later ones are asked.
    UserSettingsManager provided =
        module.provideUserSettingsManager(
            contextProvider.get(),
            userSettingsApiProvider.get(),
            devicePreferencesHelperProvider.get(),
            userSettingsPreferencesHelperProvider.get(),
            listenerProvider.get());
    // The module method is not marked @Nullable, so a null is reported here at injection time
    // rather than surfacing later as a missing manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<UserSettingsManager> create(UserSettingsModule module,
      Provider<Context> contextProvider,
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider) {
    return new UserSettingsModule_ProvideUserSettingsManagerFactory(module, contextProvider, userSettingsApiProvider, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider, listenerProvider);
  }
}
