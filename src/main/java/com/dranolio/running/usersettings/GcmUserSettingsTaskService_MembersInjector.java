/*
 * Dagger member injector for GcmUserSettingsTaskService. It holds one provider per injected field
 * plus an injector for the superclass, and injectMembers assigns provider values into the
 * service's non-private fields. The service's onCreate reaches it through the application
 * injector, so both fields are set before any task runs.
 */
package com.dranolio.running.usersettings;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.running.core.SharedPreferenceManager;
import com.google.android.gms.gcm.GcmTaskService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmUserSettingsTaskService_MembersInjector implements MembersInjector<GcmUserSettingsTaskService> {
  private final MembersInjector<GcmTaskService> supertypeInjector;
  private final Provider<UserSettingsApi> userSettingsApiProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public GcmUserSettingsTaskService_MembersInjector(MembersInjector<GcmTaskService> supertypeInjector, Provider<UserSettingsApi> userSettingsApiProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.userSettingsApiProvider = userSettingsApiProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(GcmUserSettingsTaskService instance) {  
    // Fails fast with a clear message instead of a later NullPointerException on field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, then this class's own two fields from their
    // providers.
    supertypeInjector.injectMembers(instance);
    instance.userSettingsApi = userSettingsApiProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
  }

  public static MembersInjector<GcmUserSettingsTaskService> create(MembersInjector<GcmTaskService> supertypeInjector, Provider<UserSettingsApi> userSettingsApiProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
      return new GcmUserSettingsTaskService_MembersInjector(supertypeInjector, userSettingsApiProvider, sharedPreferenceManagerProvider);
  }
}
