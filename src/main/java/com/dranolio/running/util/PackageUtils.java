/*
 * Checks whether an app package is installed by asking the stored context's PackageManager for its
 * info; the Play Store check is that lookup with the store's package name.
 */
package com.dranolio.running.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dranolio.running.core.utils.L;

public class PackageUtils {

    private static final String LOG_TAG = Utils.class.getSimpleName();
    private final Context context;

    public PackageUtils(Context context) {
        this.context = context;
    }

    public boolean isGooglePlayStoreAvailable() {
        return isPackageInstalled("com.android.vending");
    }

    public boolean isPackageInstalled(String packageName) {
        PackageManager pm = this.context.getPackageManager();
        boolean packageInstalled;
        try {
            // Flags 0 ask for no extra details; only the thrown NameNotFoundException signals
            // absence, which is logged and turned into false.
            pm.getPackageInfo(packageName, 0);
            packageInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            packageInstalled = false;
            L.e(LOG_TAG, packageName, e);
        }
        return packageInstalled;
    }
}
