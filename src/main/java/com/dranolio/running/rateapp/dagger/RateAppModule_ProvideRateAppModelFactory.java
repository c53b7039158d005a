/*
 * Adapts RateAppModule.provideRateAppModel to the Factory interface. Each get reads one preference
 * helper from each provider, passes both to the module and returns what it builds. The factory
 * keeps no result between calls, so every get calls the module method again. Any reuse of one
 * model has to come from a wrapper around this factory.
 */
package com.dranolio.running.rateapp.dagger;

import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateAppModelFactory implements Factory<RateAppMvp.Model> {
  private final RateAppModule module;

  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;

  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  public RateAppModule_ProvideRateAppModelFactory(
      RateAppModule module,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  /**
   * The providers are read on every call and in parameter order: device preferences first, then
   * user settings.
   */
  @Override
  public RateAppMvp.Model get() {    RateAppMvp.Model result = module.provideRateAppModel(devicePreferencesHelperProvider.get(), userSettingsPreferencesHelperProvider.get());
    // A null from the module fails here straight away, instead of reaching the presenter that
    // depends on the model.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Equivalent to the constructor but returns the interface type, so callers depend only on
   * Factory.
   */
  public static Factory<RateAppMvp.Model> create(
      RateAppModule module,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new RateAppModule_ProvideRateAppModelFactory(module, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider);
  }
}
