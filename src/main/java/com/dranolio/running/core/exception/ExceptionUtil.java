/*
 * Sends caught throwables to Crashlytics as non-fatal reports, through one CrashlyticsCore
 * instance captured when the class initializes.
 */
package com.dranolio.running.core.exception;

import com.crashlytics.android.core.CrashlyticsCore;

public final class ExceptionUtil {
	private final static CrashlyticsCore CRASHLYTICS_CORE = CrashlyticsCore.getInstance();

	private ExceptionUtil() {
	}

	public static void reportExceptionSilently(Throwable throwable) {
		CRASHLYTICS_CORE.logException(throwable);
	}
}
