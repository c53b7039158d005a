/*
 * Binds the user-settings pieces into the Dagger graph as singletons: a preferences helper built
 * by Esperandro, a Retrofit-based settings API, a named shared-preference change listener, and the
 * manager that combines them. The API instance flows into both the listener and the manager. The
 * listener reaches the manager only through its @Named qualifier, so the two annotations must name
 * the same constant. Context, BaseApplication, Retrofit, DevicePreferencesHelper and
 * NetworkManager are not produced here and must be bound by another module of the same component.
 */
package com.dranolio.running.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.network.RetrofitUserSettingsApi;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsManager;
import com.dranolio.running.usersettings.UserSettingsPreferenceChangeListener;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.running.util.network.NetworkManager;

import dagger.Module;
import dagger.Provides;

import de.devland.esperandro.Esperandro;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class UserSettingsModule {

    @Provides
    @Singleton
    public UserSettingsPreferencesHelper provideUserSettingsPreferencesHelper(final BaseApplication application) {
        // Esperandro builds an implementation of the annotated preferences interface on top of the
        // application's SharedPreferences, so settings are read and written through typed methods.
        return Esperandro.getPreferences(UserSettingsPreferencesHelper.class, application);
    }

    /**
     * The qualifier keeps this listener apart from any other OnSharedPreferenceChangeListener
     * binding in the graph, which would otherwise clash with it.
     */
    @Provides
    @Named(UserSettingsPreferenceChangeListener.INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER)
    @Singleton
    public SharedPreferences.OnSharedPreferenceChangeListener provideUserSettingsPreferenceChangeListener(
            final UserSettingsApi userSettingsApi,
            final Context context,
            final NetworkManager networkManager) {
        return new UserSettingsPreferenceChangeListener(userSettingsApi, context, networkManager);
    }

    @Provides
    @Singleton
    public UserSettingsApi provideUserSettingsApi(final Retrofit retrofit) {
        return new RetrofitUserSettingsApi(retrofit);
    }

    @Provides
    @Singleton
    public UserSettingsManager provideUserSettingsManager(final Context context,
            final UserSettingsApi userSettingsApi,
            final DevicePreferencesHelper devicePreferencesHelper,
            final UserSettingsPreferencesHelper userSettingsPreferencesHelper,
            @Named(UserSettingsPreferenceChangeListener.INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER) final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener) {
        return new UserSettingsManager(context,
                userSettingsApi,
                devicePreferencesHelper,
                userSettingsPreferencesHelper,
                preferenceChangeListener);
    }
}
