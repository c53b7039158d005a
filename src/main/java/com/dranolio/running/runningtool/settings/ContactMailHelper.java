/*
 * Opens the device's mail app with a support message to a given address, with a fixed subject and
 * a body that reports the user's email, the current time, the app name and version, and the device
 * model and OS release. openEmailClient builds a mailto intent and fills the body through
 * constructMailBody, which joins the results of the evaluate helpers. The intent is started only
 * when some activity can handle it; otherwise an error toast is shown.
 */
package com.dranolio.running.runningtool.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.dranolio.running.BuildConfig;
import com.dranolio.running.R;
import com.dranolio.running.models.profile.UserProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ContactMailHelper {

    private static final String SUPPORT_MAIL_VALUE_SPACER = "; ";
    private static final String LINE_BREAK = "\n";

    /**
     * Asks the package manager which activities match the intent, with no extra flags. At least
     * one match means startActivity can run without throwing ActivityNotFoundException.
     */
    public static boolean isIntentConsumable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    public static void openEmailClient(Context context, UserProfile userProfile,
            String applicationSupportMailAddress) {

        // ACTION_SENDTO with a mailto Uri resolves only to apps that handle the mailto scheme, and
        // the address becomes the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", applicationSupportMailAddress, null));

        intent.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.fl_mob_run_support_mail_subject));
        intent.putExtra(Intent.EXTRA_TEXT, constructMailBody(context, userProfile));

        // Checking first avoids a crash on devices that have no mail app.
        if (isIntentConsumable(context, intent)) {
            context.startActivity(intent);

        } else {
            Toast.makeText(context, R.string.fl_and_run_settings_error_email, Toast.LENGTH_LONG).show();
        }
    }

    private static String constructMailBody(Context context, UserProfile userProfile) {
        StringBuilder sb = new StringBuilder();

        // Two leading line breaks put the support info below empty lines at the top of the body.
        sb.append(LINE_BREAK).append(LINE_BREAK);

        sb.append(context.getString(R.string.fl_mob_run_support_mail_body_supportinfo)).append(LINE_BREAK)
                .append(LINE_BREAK);

        // Each info line is a localized label, a space, the value and a line break.
        sb.append(context.getString(R.string.fl_mob_run_support_mail_body_useremail)).append(" ")
                .append(evaluateUserMail(context, userProfile))
                .append(LINE_BREAK);

        sb.append(context.getString(R.string.fl_mob_run_support_mail_body_currentdate)).append(" ")
                .append(evaluateCurrentDate()).append(LINE_BREAK);

        sb.append(context.getString(R.string.fl_mob_run_support_mail_body_applicatonname)).append(" ")
                .append(evaluateApplicationInfo(context)).append(LINE_BREAK);

        // The device line ends the body, so it has no trailing line break.
        sb.append(context.getString(R.string.fl_mob_run_support_mail_body_devicename))
                .append(evaluateDeviceInfo());

        return sb.toString();
    }

    /**
     * Joins the app name and the build's version name with the "; " spacer, e.g. name R and
     * version 2.1 give "R; 2.1".
     */
    private static String evaluateApplicationInfo(Context context) {
        StringBuilder applicationInfo = new StringBuilder();
        applicationInfo.append(context.getString(R.string.app_name));
        applicationInfo.append(SUPPORT_MAIL_VALUE_SPACER);

        applicationInfo.append(BuildConfig.VERSION_NAME);
        return applicationInfo.toString();
    }

    private static String evaluateCurrentDate() {
        // The pattern gives a 24-hour timestamp in the device's default time zone. Locale.ENGLISH
        // keeps the digits and format the same on every device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Joins the device model and the Android release string with the "; " spacer, e.g. model X and
     * release 11 give "X; 11".
     */
    private static String evaluateDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append(Build.MODEL);
        deviceInfo.append(SUPPORT_MAIL_VALUE_SPACER);

        deviceInfo.append(Build.VERSION.RELEASE);

        return deviceInfo.toString();
    }

    /**
     * A null profile and a profile with a null email both fall back to the localized "unknown"
     * text, so the body never contains "null".
     */
    private static String evaluateUserMail(Context context, UserProfile userProfile) {
        String mail = null;
        if (userProfile != null) {
            mail = userProfile.getEmail();
        }

        return mail != null ? mail
                : context.getString(R.string.fl_and_run_support_mail_body_unknown);
    }

}
