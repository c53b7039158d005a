package com.dranolio.running.core;

import com.dranolio.core.util.network.interceptor.BaseInterceptor;
import com.dranolio.running.BuildConfig;

import java.util.Locale;

/**
 * Sends the app's user agent and the device language with every call to the backend.
 */
public class DefaultHeaderInterceptor extends BaseInterceptor {

    public DefaultHeaderInterceptor() {
        super(Locale.getDefault().getLanguage(), "DranolioRunning/" + BuildConfig.VERSION_NAME + " (Android)");
    }
}
