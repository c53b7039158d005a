/*
 * Turns a speed in meters per second into a pace per kilometer or mile, shown as minutes and
 * seconds or as a spoken phrase. DistanceFormatter supplies the pace in seconds. The injected
 * context provides the format, plural and infinite-pace resources. The constructor's context is
 * used only to reach the application injector.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import android.content.Context;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;

import javax.inject.Inject;

public class SpeedToPaceFormatter implements ValueFormatter<Float, String> {


    public enum DisplayFormat {
        COLON_SEPARATOR, AND_SEPARATOR;
    }

    private static final int ZERO = 0;
    public static final int SECONDS_IN_MINUTE = 60;
    private static final String AND = " and ";
    /**
     * Paces of 30 minutes or more per unit count as not displayable.
     */
    private static final int DISPLAYABLE_PACE_LIMIT = 30;


    @Inject
    DistanceFormatter distanceFormatter;

    @Inject
    Context context;


    public SpeedToPaceFormatter(Context context) {
        BaseApplication.get(context).appInjector().inject(this);
    }

    @Override
    public String format(Float speedInMeterPerSecond) {
        return format(speedInMeterPerSecond, DisplayFormat.COLON_SEPARATOR);
    }


    public String format(Float speedInMeterPerSecond, DisplayFormat displayFormat) {
        long pace = distanceFormatter.getPaceInSecondsPerUnit(speedInMeterPerSecond);
        // Integer division already floors non-negative paces: 365 s gives 6 minutes and 5 seconds.
        int minutes = (int) Math.floor(pace / SECONDS_IN_MINUTE);
        int seconds = (int) Math.floor(pace % SECONDS_IN_MINUTE);

        String secondsString = Integer.toString(seconds);
        // Pads single digits for the colon form, so 5 becomes "05".
        if (secondsString.length() == 1) {
            secondsString = "0" + secondsString;
        }

        // Also catches zero speed, whose pace is clamped to Integer.MAX_VALUE seconds.
        if (minutes >= DISPLAYABLE_PACE_LIMIT) {
            return context.getString(R.string.infinite_pace);
        }

        if (DisplayFormat.COLON_SEPARATOR.equals(displayFormat)) {
            return String.format(context.getString(R.string.time_format_minutes_seconds), minutes, secondsString);
        } else {
            String output = "";

            // The speech form uses the unpadded seconds and plural resources, joined by AND.
            output += context.getResources().getQuantityString(R.plurals.distanceSpeechMinute, minutes, minutes);

            output += AND;

            output += context.getResources().getQuantityString(R.plurals.distanceSpeechSecond, seconds, seconds);

            return output;
        }
    }
}
