/*
 * Notification for a distance run. It adds to the shared base notification a tap action that opens
 * the given intent's activity, plus the distance-run message as its text.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dranolio.running.R;

public class DistanceRunNotification extends NotificationBuilder {

    public DistanceRunNotification(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void customizeNotification(NotificationCompat.Builder builder) {
        // FLAG_CANCEL_CURRENT cancels any matching pending intent first, so tapping the
        // notification uses this intent with its current extras.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setContentText(context.getString(R.string.fl_and_run_notification_text_during_distance_run));
    }
}
