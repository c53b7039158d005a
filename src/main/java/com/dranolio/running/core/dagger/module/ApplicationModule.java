/*
 * Supplies app-wide singletons to the Dagger graph. A few come from state captured in the
 * constructor, and the rest are built in provider methods. The constructor resolves the
 * application context and opens one private SharedPreferences file, then wraps that file in a
 * SharedPreferenceManager, so every consumer of either type works on the same store. Providers
 * that take parameters get them from the graph; building GATracker, for example, first pulls the
 * analytics Tracker from TrackingModule. Interface bindings such as RateAppManager and
 * VibrationManager are satisfied with concrete implementations.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.rateapp.RateAppManager;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.rateapp.DefaultRateAppManager;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.navigation.CoachFragmentGenerator;
import com.dranolio.running.runningtool.ongoing.DefaultVibrationManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.running.util.PackageUtils;
import com.dranolio.running.util.network.NetworkManager;
import com.google.android.gms.analytics.Tracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * This is the name of the private preferences file. Changing it would point the app at a
     * different file that starts empty, so values already stored would no longer be read.
     */
    private static final String DRANOLIO_PREFERENCES = "dranolio_preferences";

    private BaseApplication application;
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * The work here runs eagerly, when AppComponent.Initializer.init creates the module, not when
     * a type is first injected. The context and preferences are therefore fixed for the whole
     * graph's life.
     */
    public ApplicationModule(BaseApplication application) {
        this.application = application;
        this.context = application.getApplicationContext();
        this.sharedPreferences = application.getSharedPreferences(DRANOLIO_PREFERENCES,
                Context.MODE_PRIVATE);
        // The manager and the raw SharedPreferences wrap the same object, so a write made through
        // either one is visible through the other.
        this.sharedPreferenceManager = new SharedPreferenceManager(sharedPreferences);
    }

    @Provides @Singleton
    BaseApplication provideBaseApplication() {
        return this.application;
    }

    @Provides @Singleton
    CoachFragmentGenerator provideCoachFragmentGenerator() {
        return new CoachFragmentGenerator();
    }

    @Provides @Singleton
    Context provideContext() {
        return context;
    }

    /**
     * DranolioClient is not bound in this module, so it must come from another module in the
     * graph, such as WebserviceModule.
     */
    @Provides @Singleton
    PersonalBestController providePersonalBestController(DranolioClient dataManager) {
        return new PersonalBestController(dataManager);
    }

    @Provides @Singleton
    PurchaseManager providePurchaseManager() {
        return new PurchaseManager();
    }

    @Provides @Singleton
    SharedPreferenceManager provideSharedPreferenceManager() {
        return sharedPreferenceManager;
    }

    @Provides @Singleton
    SharedPreferences provideSharedPreferences() {
        return this.sharedPreferences;
    }

    /**
     * This method uses the module's context field rather than an injected Context. Both are the
     * same object, because provideContext returns that field.
     */
    @Provides @Singleton
    GATracker provideGATracker(Tracker tracker, ConfigurationChangeObserver configurationChangeObserver,
            DranolioClient dataManager, SharedPreferenceManager preferenceManager) {
        return new GATracker(context, tracker, configurationChangeObserver, dataManager, preferenceManager);
    }

    /**
     * The parameters shadow the fields of the same names, but they resolve to the same objects,
     * since the Context and SharedPreferenceManager providers return those fields.
     */
    @Provides @Singleton
    DistanceFormatter provideDistanceFormatter(Context context, SharedPreferenceManager sharedPreferenceManager) {
        return new DistanceFormatter(context, sharedPreferenceManager);
    }

    @Provides @Singleton
    ConfigurationChangeObserver provideConfigurationChangeObserver() {
        return new ConfigurationChangeObserver();
    }

    @Provides @Singleton
    TimerConnection provideTimerConnection() {
        return new TimerConnection();
    }

    @Provides @Singleton
    PackageUtils providePackageUtils(Context context) {
        return new PackageUtils(context);
    }

    @Provides @Singleton
    NetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    /**
     * RateAppManager is bound to DefaultRateAppManager. DevicePreferencesHelper comes from
     * PersistenceModule, while PackageUtils and NetworkManager are built by the providers above
     * from the application context.
     */
    @Provides @Singleton
    RateAppManager provideRateAppManager(DevicePreferencesHelper preferencesHelper, PackageUtils packageUtils,
            NetworkManager networkManager, UserSettingsPreferencesHelper helper) {
        return new DefaultRateAppManager(preferencesHelper, packageUtils, networkManager, helper);
    }

    /**
     * The implementation is obtained from the graph and returned unchanged, so replacing the
     * implementation only requires changing this parameter's type.
     */
    @Provides @Singleton
    VibrationManager provideVibrationManager(DefaultVibrationManager vibrationManager) {
        return vibrationManager;
    }

}
