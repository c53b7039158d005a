/*
 * Builds the spoken text for run announcements by filling format templates from Announcements with
 * distance, time and pace phrases. Time is split into truncated hours, minutes and seconds and
 * worded through plural resources. Pace comes from SpeedToPaceFormatter, applied to distance
 * divided by total seconds. Distance is spoken as whole large units followed by the rounded
 * small-unit fraction.
 */
package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter;

import java.util.concurrent.TimeUnit;

public class SpeakUtils {

    private static final int FACTOR_100 = 100;
    private static final int KM_IN_M = 1000;
    private static final int MIN_IN_S = 60;
    private static final String AND = " and ";

    public static String createCurrentSpeech(Context context, float distance, DistanceFormatter distanceFormatter,
                                             float fullUnits, float totalSeconds, float pace, DistanceUnit distanceUnit) {

        String template = Announcements.CURRENT.getSpeech();

        String timeSpeech = createTimeSpeech(context, totalSeconds);
        // With zero totalSeconds the float division yields Infinity, or NaN when distance is also
        // zero, rather than throwing.
        String paceSpeech = createPaceSpeech(context, distance, totalSeconds);

        String unit = context.getString(distanceUnit.largeUnitName);

        // The arguments must match the CURRENT template's placeholder order. The unit name is
        // passed twice, and fullUnits is rounded to the nearest whole, so 2.6 is spoken as 3.
        return String.format(template, Math.round(fullUnits), unit, timeSpeech, paceSpeech, unit);
    }

    public static String createFreeRunSummarySpeech(Context context, float distance,
                                                    float totalSeconds, DistanceUnit distanceUnit) {
        String template = Announcements.SUMMARY_FREE_RUN.getSpeech();
        String distanceSpeech = createDistanceSpeech(context, distance, distanceUnit);

        String timeSpeech = createTimeSpeech(context, totalSeconds);
        // Unlike the current speech, the summary pace uses the formatter's default display format.
        String paceSpeech = new SpeedToPaceFormatter(context).format(distance / totalSeconds);

        String unit = context.getString(distanceUnit.largeUnitName);

        L.d(SpeakUtils.class, "Distance is " + distance + " Time is " + totalSeconds);

        // Four arguments for the SUMMARY_FREE_RUN template, in the order distance, time, pace and
        // unit name.
        return String.format(template, distanceSpeech, timeSpeech, paceSpeech, unit);
    }

    /**
     * Builds the spoken distance from full large units and the rounded small-unit fraction.
     *
     * @param distance distance in meters
     * @param distanceUnit unit used for the speech
     * @return the distance speech
     */
    private static String createDistanceSpeech(Context context, float distance, DistanceUnit distanceUnit) {

        String distanceSpeech = "";

        // The cast truncates, so 3.7 large units give 3.
        int fullUnits = (int) distanceUnit.toLargeUnitFromMeter(distance);
        //All above 0
        if (fullUnits > 0) {
            //e.g: 3 km
            distanceSpeech += fullUnits + " " + context.getString(distanceUnit.largeUnitName);
        }

        // The small-unit part is joined with " and " only when a full-unit part precedes it.
        distanceSpeech += (fullUnits > 0 ? AND : "") + distanceUnit.getRoundedFractionals(distance) + " " + context.getString(distanceUnit.smallUnitName);

        // Below one full unit the result holds only the small-unit part, with no leading " and ".
        return distanceSpeech;
    }

    private static String createPaceSpeech(Context context, float distance, float totalSeconds) {
        return new SpeedToPaceFormatter(context).format(distance / totalSeconds, SpeedToPaceFormatter.DisplayFormat.AND_SEPARATOR);
    }

    /**
     * Keeps the meters past the last whole kilometer, floored to hundreds. For example, 2345.6
     * gives 345, then 3, then 300.
     */
    private static int getRoundedMeter(float distance) {
        int kmLeftovers = (int) Math.floor(distance % KM_IN_M);
        int roundedLeftovers = (int) Math.floor(kmLeftovers / ((double) FACTOR_100));
        return roundedLeftovers * FACTOR_100;
    }

    /**
     * With at least one hour the speech has hours, minutes and seconds, and minutes are included
     * even when zero. With at least one minute it has minutes and seconds, and otherwise seconds
     * alone. For example, 3725 seconds split into 1 hour, 2 minutes and 5 seconds.
     */
    public static String createTimeSpeech(Context context, float totalSeconds) {
        int hours = getFullHours(totalSeconds);
        int minutes = getFullMins(totalSeconds, hours);
        int seconds = getFullSeconds(totalSeconds);

        String speech = "";
        if (hours > 0) {
            speech += context.getResources().getQuantityString(R.plurals.distanceSpeechHour, hours, hours);
            speech += " ";
            speech += context.getResources().getQuantityString(R.plurals.distanceSpeechMinute, minutes, minutes);
            speech += AND;
            speech += context.getResources().getQuantityString(R.plurals.distanceSpeechSecond, seconds, seconds);
        } else if (minutes > 0) {
            speech += context.getResources().getQuantityString(R.plurals.distanceSpeechMinute, minutes, minutes);
            speech += AND;
            speech += context.getResources().getQuantityString(R.plurals.distanceSpeechSecond, seconds, seconds);
        } else {
            speech += context.getResources().getQuantityString(R.plurals.distanceSpeechSecond, seconds, seconds);
        }
        return speech;
    }

    private static int getFullHours(float totalSeconds) {
        // The float is cast to int before conversion, so fractions are dropped, and rounding an
        // int returns the same value.
        int hours = (int) TimeUnit.SECONDS.toHours((int) totalSeconds);
        return Math.round(hours);
    }

    private static int getFullMins(float totalSeconds, int hours) {
        // Gives the minutes within the current hour. For example, 3725 seconds gives 62 total
        // minutes minus 60, which is 2.
        int minutes = (int) TimeUnit.SECONDS.toMinutes((int) totalSeconds) - (int) TimeUnit.HOURS.toMinutes(hours);
        return Math.round(minutes);
    }

    private static int getFullSeconds(float totalSeconds) {
        // Seconds are truncated, like hours and minutes.
        float seconds = totalSeconds % MIN_IN_S;
        // The float remainder keeps its fraction until this cast. For example, 125.7 % 60 is 5.7,
        // which becomes 5.
        return (int) seconds;
    }
}
