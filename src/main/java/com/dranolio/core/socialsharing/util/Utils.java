/*
 * Static helpers for the sharing feature: null and argument checks, an empty-string test, checks
 * on installed packages and intents, and a shortcut to the app's settings screen.
 */
package com.dranolio.core.socialsharing.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.dranolio.core.util.IntentUtils;

public final class Utils {

    private Utils() {
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Same check as above, with the message put into the exception.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Throws IllegalArgumentException when the expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean isNullOrEmpty(@Nullable String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra package data; only the presence of the package matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentSafe(Context context, Intent intent) {
        // Passes the call straight to IntentUtils.isIntentSafe.
        return IntentUtils.isIntentSafe(context, intent);
    }

    /**
     * Opens the system screen of this app's details, where the user can grant permissions.
     */
    public static void startInstalledAppDetailsActivity(Context context) {
        // The settings action reads the target app from the "package" URI built from this
        // context's own package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
