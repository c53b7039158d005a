/*
 * Supplies the rate-app dialog's dependencies to the per-fragment subcomponent. It hands back the
 * dialog given to the constructor and builds a model from two preference helpers. It also supplies
 * build and device info, the app name and the store link read from the dialog's string resources,
 * and a presenter wired from these. Every binding is @PerFragment, so consumers within one
 * component share one instance of each. The dialog must be able to resolve string resources
 * whenever provideAppName or providePlayStoreUri runs, because both read through it.
 */
package com.dranolio.running.rateapp.dagger;

import android.net.Uri;
import android.os.Build;

import com.dranolio.core.util.dagger.PerFragment;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.rateapp.RateAppPresenter;
import com.dranolio.rateapp.models.BuildConfigInfo;
import com.dranolio.running.BuildConfig;
import com.dranolio.running.R;
import com.dranolio.running.rateapp.DefaultRateAppModel;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RateAppModule {

    /**
     * Held only so it can be returned as a binding and used as the source of string resources for
     * the name and the link.
     */
    private final RateAppDialog rateAppDialog;

    public RateAppModule(RateAppDialog rateAppDialog) {
        this.rateAppDialog = rateAppDialog;
    }

    @PerFragment
    @Provides
    public RateAppDialog provideRateAppDialog() {
        return rateAppDialog;
    }

    @PerFragment
    @Provides
    public RateAppMvp.Model provideRateAppModel(DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        return new DefaultRateAppModel(devicePreferencesHelper, userSettingsPreferencesHelper);
    }

    @PerFragment
    @Provides
    public BuildConfigInfo provideBuildConfigInfo() {
        // Combines three values in this order: the app build's version name, the device model and
        // the OS release string.
        return BuildConfigInfo.create(BuildConfig.VERSION_NAME, Build.MODEL, Build.VERSION.RELEASE);
    }

    @PerFragment
    @Provides
    @Named
    public String provideAppName() {
        return rateAppDialog.getString(R.string.app_name);
    }

    @PerFragment
    @Provides
    @Named
    public Uri providePlayStoreUri() {
        return Uri.parse(rateAppDialog.getString(R.string.fl_and_run_app_playstore_link));
    }

    @PerFragment
    @Provides
    public RateAppMvp.Presenter provideRateAppPresenter(RateAppMvp.Model model,
            @Named String appName, BuildConfigInfo buildConfigInfo, DranolioTracking tracking) {
        // The appName argument is matched to provideAppName by the same bare @Named qualifier, and
        // the tracking instance must be bound outside this module.
        return new RateAppPresenter(model, appName, buildConfigInfo, tracking);
    }
}
