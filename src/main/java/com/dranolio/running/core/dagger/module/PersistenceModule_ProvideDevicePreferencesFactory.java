/*
 * Builds a DevicePreferencesHelper on each get(). It resolves the BaseApplication from appProvider
 * and passes it to PersistenceModule.provideDevicePreferences, and rejects a null result with a
 * NullPointerException. The factory keeps no instance, so each get() runs the module method again.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tools.DevicePreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDevicePreferencesFactory
    implements Factory<DevicePreferencesHelper> {
  private final PersistenceModule module;
  private final Provider<BaseApplication> appProvider;

  public PersistenceModule_ProvideDevicePreferencesFactory(
      PersistenceModule module,
      Provider<BaseApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DevicePreferencesHelper get() {
    // The application is taken from the provider at call time, not at construction, so appProvider
    // must be able to supply it whenever get() runs.
    DevicePreferencesHelper provided = module.provideDevicePreferences(appProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DevicePreferencesHelper> create(
      PersistenceModule module,
      Provider<BaseApplication> appProvider) {
    return new PersistenceModule_ProvideDevicePreferencesFactory(module, appProvider);
  }
}

