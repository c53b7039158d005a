/*
 * Resolves a string resource by name within the app's own package.
 */
package com.dranolio.running.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtil {

    public static String getStringResourceByName(String aString, Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier(aString, "string", context.getPackageName());
        return resources.getString(resourceId);
    }
}
