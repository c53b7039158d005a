/*
 * Builds a SharedPrefUserSyncManager by fetching a DranolioClient and a SharedPreferenceManager
 * from their providers and passing them to SyncModule.provideSharedPrefUserSyncManager. The
 * preference manager comes from ApplicationModule's constructor state, so every manager built here
 * works on the same preferences store. This class caches nothing, so each get call calls the
 * module again.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncModule_ProvideSharedPrefUserSyncManagerFactory implements
    Factory<SharedPrefUserSyncManager> {
  private final SyncModule module;
  private final Provider<DranolioClient> clientProvider;
  private final Provider<SharedPreferenceManager> managerProvider;

  public SyncModule_ProvideSharedPrefUserSyncManagerFactory(
      SyncModule module,
      Provider<DranolioClient> clientProvider,
      Provider<SharedPreferenceManager> managerProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SharedPrefUserSyncManager get() {
    // The client is fetched before the preference manager. If either provider throws, the module
    // method is not called.
    SharedPrefUserSyncManager result =
        module.provideSharedPrefUserSyncManager(clientProvider.get(), managerProvider.get());
    // A null from the module is turned into an immediate NullPointerException that states the
    // contract, so null cannot silently reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * This mirrors the constructor, taking the providers in the same order, but returns the Factory
   * type used when the graph is wired.
   */
  public static Factory<SharedPrefUserSyncManager> create(
      SyncModule module,
      Provider<DranolioClient> clientProvider,
      Provider<SharedPreferenceManager> managerProvider) {
    return new SyncModule_ProvideSharedPrefUserSyncManagerFactory(module, clientProvider,
        managerProvider);
  }
}
