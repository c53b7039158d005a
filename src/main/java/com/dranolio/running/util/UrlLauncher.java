/*
 * Opens a URL, given as a string resource, string or Uri, in a Custom Tab with the app's dark
 * toolbar, the page title shown and the URL bar hidden on scroll, or shows a long toast when
 * IntentUtils.isIntentSafe rejects the intent.
 */
package com.dranolio.running.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.dranolio.running.R;

public final class UrlLauncher {

    private UrlLauncher() {
    }

    public static void launchUri(Activity activity, Uri uri) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(activity, R.color.dark))
                .setShowTitle(true)
                .enableUrlBarHiding()
                .build();

        Intent intent = customTabsIntent.intent;

        // The URI is put on the intent before the check so isIntentSafe sees the same data
        // launchUrl will open.
        intent.setData(uri);

        if (IntentUtils.isIntentSafe(activity, intent)) {
            customTabsIntent.launchUrl(activity, uri);
        } else {
            Toast.makeText(activity, R.string.fl_and_run_settings_error_browser, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public static void launchUrlRes(Activity activity, @StringRes int url) {
        launchUrl(activity, activity.getString(url));
    }

    public static void launchUrl(Activity activity, String url) {
        launchUri(activity, Uri.parse(url));
    }
}
