/*
 * Provides the device preferences helper as a singleton that Esperandro creates for
 * DevicePreferencesHelper, using the injected application as its context.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tools.DevicePreferencesHelper;

import dagger.Module;
import dagger.Provides;

import de.devland.esperandro.Esperandro;

import javax.inject.Singleton;

@Module
public class PersistenceModule {

    @Provides @Singleton
    public DevicePreferencesHelper provideDevicePreferences(BaseApplication app) {
        return Esperandro.getPreferences(DevicePreferencesHelper.class, app);
    }
}
