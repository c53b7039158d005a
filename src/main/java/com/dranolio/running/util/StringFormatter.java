/*
 * Turns durations and times into display text: a seconds count into minutes and seconds, an epoch
 * time in seconds into a relative age bucket, timestamps into dates with a resource-defined
 * pattern, and a calendar's time of day into hours and minutes.
 */
package com.dranolio.running.util;

import android.content.Context;

import com.dranolio.running.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StringFormatter {

    private static final int HOUR_IN_S = 3600;
    public static final int MIN_IN_SECONDS = 60;

    public static final int DAYS_IN_WEEK = 7;

    private static final String MIN = " min";
    private static final String SEC = " sec";



    /**
     * Whole hours are dropped first. Examples: 150 gives "2 min 30 sec", 3900 gives "5 min", 90
     * gives "90 sec" because one minute plus seconds is shown in seconds only, and 0 gives "0
     * min".
     */
    public static String formatSeconds(int seconds) {
        int min = (seconds % HOUR_IN_S) / MIN_IN_SECONDS;
        int sec = (seconds % MIN_IN_SECONDS);

        if (sec == 0) {
            return asMin(min);
        } else {
            if (min > 1) {
                return asMin(min) + " " + asSec(sec);
            } else {
                return asSec(seconds % HOUR_IN_S);
            }
        }
    }

    private static String asMin(int min) {
        return String.valueOf(min) + MIN;
    }

    private static String asSec(int sec) {
        return String.valueOf(sec) + SEC;
    }

    public static String formatTimeDifference(Context context, int secondsDifference) {

        // The argument is an epoch time in seconds; subtracting it from now gives the elapsed
        // seconds, and a future time gives a negative value that falls into the seconds case.
        secondsDifference = (int) (TimeUnit.MILLISECONDS.toSeconds(new Date().getTime()) - secondsDifference);

        if (secondsDifference < TimeUnit.MINUTES.toSeconds(1)) {
            return context.getString(R.string.time_seconds, secondsDifference);
        }

        if (secondsDifference < TimeUnit.HOURS.toSeconds(1)) {
            return context.getString(R.string.time_minutes, TimeUnit.SECONDS.toMinutes(secondsDifference));
        }

        if (secondsDifference < TimeUnit.DAYS.toSeconds(1)) {
            return context.getString(R.string.time_hours, TimeUnit.SECONDS.toHours(secondsDifference));
        }

        if (secondsDifference < TimeUnit.DAYS.toSeconds(DAYS_IN_WEEK)) {
            return context.getString(R.string.time_days, TimeUnit.SECONDS.toDays(secondsDifference));
        }

        // Example: 200000 seconds is under a week and gives 2 days; 1300000 seconds gives 2 weeks
        // through integer division by 604800.
        return context.getString(R.string.time_weeks, secondsDifference / TimeUnit.DAYS.toSeconds(DAYS_IN_WEEK));
    }

    public static String formatTimeStampInSeconds(Context context, int seconds) {
        // Locale.US fixes digits and month names whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format), Locale.US);
        Date date = new Date(TimeUnit.SECONDS.toMillis(seconds));
        return dateFormat.format(date);
    }

    public static String formatTimeStamp(Context context, Date timestamp) {
        int seconds = (int) (timestamp.getTime() / TimeUnit.SECONDS.toMillis(1));
        return formatTimeStampInSeconds(context, seconds);
    }

    public static String formatTimeToHoursAndMinutes(Context context, Calendar timezoneCalendar) {
        int hour = timezoneCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = timezoneCalendar.get(Calendar.MINUTE);

        return String.format(context.getString(R.string.time_format_hours_minutes), hour, minute);
    }
}
