// Stand-in for Crashlytics' CrashlyticsListener (Crashlytics isn't served).
package com.crashlytics.android.core;

public interface CrashlyticsListener {
    /** Called at start when the app's previous run ended in an uncaught exception. */
    void crashlyticsDidDetectCrashDuringPreviousExecution();
}
