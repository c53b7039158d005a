/*
 * Dagger factory that builds a new SharedPrefUserSyncManager on each get(), asking both providers
 * for an instance at that moment. It holds no manager itself, so any reuse of instances comes from
 * the providers passed in.
 */
package com.dranolio.running.runningtool.settings;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefUserSyncManager_Factory
    implements Factory<SharedPrefUserSyncManager> {
  private final Provider<DranolioClient> clientProvider;

  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public SharedPrefUserSyncManager_Factory(
      Provider<DranolioClient> clientProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
    this.clientProvider = clientProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public SharedPrefUserSyncManager get() {  
    return new SharedPrefUserSyncManager(clientProvider.get(), sharedPreferenceManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get() runs.
   */
  public static Factory<SharedPrefUserSyncManager> create(
      Provider<DranolioClient> clientProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
    return new SharedPrefUserSyncManager_Factory(clientProvider, sharedPreferenceManagerProvider);
  }
}
