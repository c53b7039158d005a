/*
 * Builds the app's run notification as a template. build first makes sure the notification channel
 * exists, because on Android 8.0 and later a notification posted to a missing channel does not
 * appear. It then fills in the shared icons, title, colour and sticky behaviour. Finally it hands
 * the builder to the subclass, which sets the content intent and text.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.R;

public abstract class NotificationBuilder {

    private static final String CHANNEL_ID = "dranolio.running";

    /**
     * Width and height, in pixels, that the large icon is scaled to.
     */
    private static final int SIZE = 130;
    protected final Context context;
    /**
     * The subclass wraps this intent as the tap action.
     */
    protected Intent intent;

    public NotificationBuilder(Context context, Intent intent) {
        this.intent = intent;
        this.context = context;
    }

    public Notification build() {
        createNotificationChannel();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.notification_icon_dranolio);
        // Decoded at full resource size, then scaled to SIZE by SIZE without filtering.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);
        largeIcon = Bitmap.createScaledBitmap(largeIcon, SIZE, SIZE, false);
        builder.setLargeIcon(largeIcon);
        // Not cancelled when tapped, so it stays visible for the whole run.
        builder.setAutoCancel(false);
        builder.setContentTitle("Dranolio");
        builder.setColor(ContextCompat.getColor(context, R.color.primary_dark));
        // Called last, so a subclass can override any value set above.
        customizeNotification(builder);
        return builder.build();
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);

            // The channel is already registered, so creating it again is skipped.
            if (channel != null) {
                return;
            }

            String name = context.getString(R.string.app_name);
            // Low importance shows the notification without making a sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            channel = new NotificationChannel(CHANNEL_ID, name, importance);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }

    public abstract void customizeNotification(NotificationCompat.Builder builder);
}
