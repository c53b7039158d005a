/*
 * Dagger factory that builds the UserSettingsApi by passing the Retrofit from its provider to the
 * module, once per get() call. A null result throws NullPointerException, keeping the
 * non-@Nullable contract.
 */
package com.dranolio.running.usersettings.dagger;

import com.dranolio.core.user.network.UserSettingsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSettingsModule_ProvideUserSettingsApiFactory
    implements Factory<UserSettingsApi> {
  private final UserSettingsModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserSettingsModule_ProvideUserSettingsApiFactory(
      UserSettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSettingsApi get() {
    UserSettingsApi provided = module.provideUserSettingsApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserSettingsApi> create(
      UserSettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserSettingsModule_ProvideUserSettingsApiFactory(module, retrofitProvider);
  }
}

