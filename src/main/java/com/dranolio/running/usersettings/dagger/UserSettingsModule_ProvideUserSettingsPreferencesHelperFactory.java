/*
 * Dagger factory that builds a UserSettingsPreferencesHelper from the BaseApplication supplied by
 * its provider. It calls the module's provide method on every get() without caching. A null result
 * throws NullPointerException, because the provide method is not @Nullable.
 */
package com.dranolio.running.usersettings.dagger;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory
    implements Factory<UserSettingsPreferencesHelper> {
  private final UserSettingsModule module;
  private final Provider<BaseApplication> applicationProvider;

  public UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(
      UserSettingsModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserSettingsPreferencesHelper get() {
    // The application comes from its provider on each call, so the factory holds no Context of its
    // own.
    UserSettingsPreferencesHelper provided = module.provideUserSettingsPreferencesHelper(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSettingsPreferencesHelper> create(
      UserSettingsModule module,
      Provider<BaseApplication> applicationProvider) {
    return new UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(
        module, applicationProvider);
  }
}

