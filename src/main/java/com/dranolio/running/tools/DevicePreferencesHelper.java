package com.dranolio.running.tools;

import de.devland.esperandro.SharedPreferenceActions;

/*
 Note: if any changes happen in this interface, manually change the DevicePreferencesHelper$$Impl, or it
 will not work.
*/
public interface DevicePreferencesHelper extends SharedPreferenceActions {

    /**
     * Each getter/setter pair reads and writes one preference key named like the method in
     * DevicePreferencesHelper$$Impl.
     */
    void rateAppPopupCounter(int counter);

    int rateAppPopupCounter();

    long rateAppTime();

    void rateAppTime(long time);

    boolean shouldSyncUserSettings();

    void shouldSyncUserSettings(boolean shouldSync);

    boolean appCrashedLastExecution();

    void appCrashedLastExecution(boolean shouldSync);
}
