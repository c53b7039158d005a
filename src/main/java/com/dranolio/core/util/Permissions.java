/*
 * Wraps Android runtime permission checks: hasPermissions queries current grants,
 * allPermissionsGranted checks the callback of a permission request against what was asked, and
 * trackPermissionResult reports the outcome as a tracking event. The latter two share
 * allResultsGranted, so both treat an empty result array as fully granted. canDrawOverlays covers
 * the overlay permission, which is checked through Settings instead.
 */
package com.dranolio.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.dranolio.core.util.tracking.Category;
import com.dranolio.core.util.tracking.DranolioTracking;

import java.util.Arrays;
import java.util.List;

/**
 * Helps with the android runtime permission handling.
 */
public final class Permissions {
    private Permissions() {
    }

    /**
     * Stops at the first permission not granted; with no permissions passed it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Checks whether permission request has been granted.
     */
    public static boolean allPermissionsGranted(int receivedRequestCode, @NonNull String[] permissions,
                                                @NonNull int[] grantResults, int expectedRequestCode,
                                                String... expectedPermissions) {
        // A result for a different request code belongs to another request, so it never counts as
        // granted.
        if (receivedRequestCode != expectedRequestCode) {
            return false;
        }

        // Lengths must match and every expected permission must appear, in any order; for example
        // expected {CAMERA} against received {CAMERA} with result GRANTED yields true.
        if (permissions.length != expectedPermissions.length) {
            return false;
        }

        List<String> permissionsList = Arrays.asList(permissions);
        for (String permission : expectedPermissions) {
            if (!permissionsList.contains(permission)) {
                return false;
            }
        }

        return allResultsGranted(grantResults);
    }

    public static void trackPermissionResult(DranolioTracking tracking, @StringRes int labelRes,
                                             int[] grantResults) {
        final boolean granted = allResultsGranted(grantResults);
        // Sends 1 when every result was granted, else 0, under the allowed label.
        tracking.trackLabelValueEvent(Category.PERMISSIONS, labelRes, R.string.event_label_permissions_allowed,
                granted ? 1L : 0L);
    }

    private static boolean allResultsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 (M) there is no runtime overlay grant, so it returns true without querying
        // Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
