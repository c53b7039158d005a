/*
 * Starts Crashlytics and Answers through Fabric and keeps a stored flag recording whether the
 * previous run crashed. The flag is cleared at each init, and the listener sets it back to true if
 * Crashlytics detects a crash from the previous run.
 */
package com.dranolio.running.core;

import android.app.Application;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.core.CrashlyticsListener;
import com.dranolio.running.tools.DevicePreferencesHelper;

import io.fabric.sdk.android.Fabric;

public class CrashTracker {

  private final Application application;

  public CrashTracker(Application application) {
    this.application = application;
  }

  public void init() {
    // The cast requires the application to be a BaseApplication whose injector is already set.
    final DevicePreferencesHelper devicePreferencesHelper = ((BaseApplication) application).appInjector().devicePreferencesHelper();
    devicePreferencesHelper.appCrashedLastExecution(false);

    CrashlyticsListener crashlyticsListener = new CrashlyticsListener() {
      @Override
      public void crashlyticsDidDetectCrashDuringPreviousExecution() {
        devicePreferencesHelper.appCrashedLastExecution(true);
      }
    };

    CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
        .listener(crashlyticsListener)
        .build();

    Fabric.with(application, crashlyticsCore, new Answers());
  }

  public void setUserIdentifier(String identifier) {
    // This uses the shared Crashlytics instance, so init must have run first.
    CrashlyticsCore.getInstance().setUserIdentifier(identifier);
  }
}
