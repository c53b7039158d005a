// Stand-in for Crashlytics' CrashlyticsCore, the crash-reporting service, which no registry serves.
// It sends nothing: it notes an uncaught exception in a file of the app, tells its listener at the
// next start, and keeps the user id; non-fatal exceptions go to the log.
package com.crashlytics.android.core;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.io.File;
import java.io.IOException;

public class CrashlyticsCore extends Kit {
    private static final String TAG = "CrashlyticsCore";
    private static final String CRASH_MARKER = "crashlytics_crashed";

    private static volatile CrashlyticsCore sInstance;
    private static boolean sHandlerInstalled;

    private final CrashlyticsListener mListener;
    private volatile File mCrashMarker;
    private volatile String mUserIdentifier;

    CrashlyticsCore(CrashlyticsListener listener) {
        mListener = listener;
    }

    /** The instance that Fabric.with started, or null before that. */
    public static CrashlyticsCore getInstance() {
        return sInstance;
    }

    @Override
    public void start(Context context) {
        mCrashMarker = new File(context.getFilesDir(), CRASH_MARKER);
        sInstance = this;
        if (mCrashMarker.delete() && mListener != null) {
            mListener.crashlyticsDidDetectCrashDuringPreviousExecution();
        }
        installHandler();
    }

    private static synchronized void installHandler() {
        if (sHandlerInstalled) {
            return;
        }
        sHandlerInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                CrashlyticsCore core = sInstance;
                if (core != null) {
                    core.recordCrash(throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    private void recordCrash(Throwable throwable) {
        // The user id reaches only this log line and the one in logException, unlike Crashlytics,
        // which attaches it to the crash reports it uploads.
        Log.e(TAG, "Crash of user " + mUserIdentifier, throwable);
        try {
            mCrashMarker.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "Can't note the crash", e);
        }
    }

    public void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception of user " + mUserIdentifier, throwable);
    }

    public void setUserIdentifier(String identifier) {
        mUserIdentifier = identifier;
    }

    public static class Builder {
        private CrashlyticsListener mListener;

        public Builder listener(CrashlyticsListener listener) {
            mListener = listener;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(mListener);
        }
    }
}
