/*
 * Exposes the core connectivity check as a static call inside the app's util package.
 */
package com.dranolio.running.util;

import android.content.Context;

import com.dranolio.core.util.network.ConnectivityUtils;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ConnectivityUtils.isOnline(context);
    }
}
