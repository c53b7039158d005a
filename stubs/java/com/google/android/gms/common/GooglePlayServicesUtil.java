// Stand-in for Google Play services' GooglePlayServicesUtil, which the Facebook SDK calls by
// reflection before it asks for the advertising id. Like GoogleApiAvailability, it answers that
// Play services are there.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
