/*
 * Permission checks. hasPermissions asks whether every named runtime permission is granted, and
 * the storage-write and camera helpers are shortcuts for it. allPermissionsGranted interprets the
 * results of a permission request, and canDrawOverlays checks the overlay setting on platforms
 * that have one.
 */
package com.dranolio.core.socialsharing.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

public final class Permissions {

    private Permissions() {}

    /**
     * Stops at the first permission not granted; with no permissions passed, it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasExternalStorageWritePermission(Context context) {
        return hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermissions(context, Manifest.permission.CAMERA);
    }

    /**
     * verifies all the permissions have been granted by user for certain request. Requires that all permissions wanted are also requested.
     */
    public static boolean allPermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, int targetRequestCode,
            String... requestedPermissions) {
        // Results for a different request code belong to another request, so they count as not
        // granted.
        if (requestCode != targetRequestCode) {
            return false;
        }

        // The length check plus the containment loop require the callback to name exactly the
        // requested permissions, in any order. For example, requested {CAMERA} against a callback
        // of {CAMERA, WRITE_EXTERNAL_STORAGE} fails on length.
        if (permissions.length != requestedPermissions.length) {
            return false;
        }

        List<String> permissionsList = Arrays.asList(permissions);

        for (String requestedPermission : requestedPermissions) {
            if (!permissionsList.contains(requestedPermission)) {
                return false;
            }
        }

        // Results are not matched to names; every one of them must be PERMISSION_GRANTED.
        return allResultsGranted(grantResults);
    }

    private static boolean allResultsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime overlay setting to check, so the answer is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

}
