/*
 * Notification for a free run. It uses the same tap action as the distance-run builder, with the
 * free-run message as its text.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dranolio.running.R;

public class FreeRunNotificationBuilder extends NotificationBuilder {

    public FreeRunNotificationBuilder(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void customizeNotification(NotificationCompat.Builder builder) {
        // With request code 0 and FLAG_CANCEL_CURRENT, an earlier matching pending intent is
        // cancelled and replaced by one carrying this intent.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setContentText(context.getString(R.string.fl_and_run_notification_text_during_free_run));
    }
}
