/*
 * Records the user's answer to the rate-app prompt in preferences. Skipping pushes the stored
 * prompt time a week ahead, and declining turns off the asking flag;
 * DefaultRateAppManager.shouldShowRateApp reads both.
 */
package com.dranolio.running.rateapp;

import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;

import java.util.concurrent.TimeUnit;

public class DefaultRateAppModel implements RateAppMvp.Model {

    private static final int SKIP_DELAY_IN_DAYS = 7;
    private final DevicePreferencesHelper devicePreferencesHelper;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    public DefaultRateAppModel(DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
    }

    @Override
    public void skip() {
        // Overwrites any earlier time, so the prompt waits seven days from now even if the usage
        // counter is already high enough.
        devicePreferencesHelper.rateAppTime(System.currentTimeMillis() + TimeUnit.DAYS.toMillis
                (SKIP_DELAY_IN_DAYS));
    }

    @Override
    public void dontAsk() {
        userSettingsPreferencesHelper.shouldAskForRating(false);
    }
}
