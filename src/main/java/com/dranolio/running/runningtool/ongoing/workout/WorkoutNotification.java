/*
 * Fills a notification builder with a tap action that opens the given activity intent and with the
 * in-workout text.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dranolio.running.R;

/**
 * Class for showing workout notifications
 */
public class WorkoutNotification extends NotificationBuilder {


    public WorkoutNotification(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void customizeNotification(NotificationCompat.Builder builder) {
        // FLAG_CANCEL_CURRENT cancels an existing matching PendingIntent and creates a new one, so
        // the newest intent's extras are used.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setContentText(context.getString(R.string.fl_and_run_notification_text_during_workout));
    }
}
