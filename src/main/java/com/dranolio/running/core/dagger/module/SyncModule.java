/*
 * Provides one shared SharedPrefUserSyncManager, built from the graph's DranolioClient and the
 * SharedPreferenceManager that ApplicationModule wraps around the app's private preferences file.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SyncModule {

    @Provides @Singleton
    SharedPrefUserSyncManager provideSharedPrefUserSyncManager(DranolioClient client, SharedPreferenceManager
            spManager) {
        return new SharedPrefUserSyncManager(client, spManager);
    }

}
