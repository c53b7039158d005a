/*
 * Creates the app's RateAppManager by pulling four collaborators from their providers and passing
 * them to ApplicationModule.provideRateAppManager, which builds a DefaultRateAppManager. The
 * device preferences come from PersistenceModule, and the package and network helpers come from
 * ApplicationModule's providers, which are built on the application context. No instance is held
 * here, so each get call gathers the inputs and calls the module again.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.rateapp.RateAppManager;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.running.util.PackageUtils;
import com.dranolio.running.util.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The field types are distinct, so the compiler rejects any attempt to wire a provider into the
 * wrong slot.
 */
public final class ApplicationModule_ProvideRateAppManagerFactory implements Factory<RateAppManager> {
  private final ApplicationModule module;
  /**
   * This provider yields the Esperandro-backed preferences helper that PersistenceModule creates.
   */
  private final Provider<DevicePreferencesHelper> devicePrefsProvider;
  private final Provider<PackageUtils> packageUtilsProvider;
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  public ApplicationModule_ProvideRateAppManagerFactory(
      ApplicationModule module,
      Provider<DevicePreferencesHelper> devicePrefsProvider,
      Provider<PackageUtils> packageUtilsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePrefsProvider = devicePrefsProvider;
    this.packageUtilsProvider = packageUtilsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppManager get() {
    // The four get calls run in the same order as the module method's parameters. If any provider
    // throws, the module method is never reached.
    RateAppManager result = module.provideRateAppManager(
        devicePrefsProvider.get(),
        packageUtilsProvider.get(),
        networkManagerProvider.get(),
        userSettingsPreferencesHelperProvider.get());
    // A null from the module is turned into an immediate NullPointerException that states the
    // contract, so null cannot silently reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * This is a static shortcut for the constructor that returns the Factory type used when the
   * graph is wired together.
   */
  public static Factory<RateAppManager> create(
      ApplicationModule module,
      Provider<DevicePreferencesHelper> devicePrefsProvider,
      Provider<PackageUtils> packageUtilsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new ApplicationModule_ProvideRateAppManagerFactory(module, devicePrefsProvider,
        packageUtilsProvider, networkManagerProvider, userSettingsPreferencesHelperProvider);
  }
}
