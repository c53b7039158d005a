/*
 * Decides whether to show the rate-app prompt. It first checks network and store availability,
 * that the last run did not crash, and the user's rating preference, then checks a usage counter
 * and a stored time. Each call that passes these checks bumps or resets the counter in device
 * preferences, so the method has side effects and its answer depends on how often it is called.
 */
package com.dranolio.running.rateapp;

import com.dranolio.rateapp.RateAppManager;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.running.util.PackageUtils;
import com.dranolio.running.util.network.NetworkManager;

import java.util.concurrent.TimeUnit;

public class DefaultRateAppManager implements RateAppManager {

    /**
     * The counter must reach this many counted calls before the prompt can show.
     */
    private static final int MINIMUM_APP_USAGE = 10;
    private static final int FIRST_TIME_DELAY_IN_DAYS = 3;

    private final DevicePreferencesHelper devicePreferencesHelper;
    private final PackageUtils packageUtils;
    private final NetworkManager networkManager;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    public DefaultRateAppManager(DevicePreferencesHelper devicePreferencesHelper,
            PackageUtils packageUtils,
            NetworkManager networkManager,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.packageUtils = packageUtils;
        this.networkManager = networkManager;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
    }

    @Override
    public boolean shouldShowRateApp() {
        if (!networkManager.isNetworkAvailable() || !packageUtils.isGooglePlayStoreAvailable()) {
            return false;
        }

        // Don't ask in the next session if the app has crashed.
        if (devicePreferencesHelper.appCrashedLastExecution()) {
            return false;
        }

        // Only ask if we are told to do so.
        if (!userSettingsPreferencesHelper.shouldAskForRating()) {
            return false;
        }

        // A negative stored time means no time has been set yet. The first delay is written below,
        // but the check further down still uses the value read here.
        long delayTime = devicePreferencesHelper.rateAppTime();
        // The first time we check this, set a initial delay time.
        if (delayTime < 0) {
            devicePreferencesHelper.rateAppTime(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(FIRST_TIME_DELAY_IN_DAYS));
        }
        int rateAppCounter = devicePreferencesHelper.rateAppPopupCounter();

        // Example: with the counter at 9, the call stores 10 and returns false. The next call,
        // with the counter at 10 and the stored time past, returns true and resets the counter to
        // 0. The early returns above leave the counter unchanged.
        boolean shouldShowRate = rateAppCounter >= MINIMUM_APP_USAGE && delayTime < System.currentTimeMillis();
        if (shouldShowRate) {
            devicePreferencesHelper.rateAppPopupCounter(0);
        } else {
            devicePreferencesHelper.rateAppPopupCounter(rateAppCounter + 1);
        }

        return shouldShowRate;
    }
}
