/*
 * Turns a run's distance and elapsed time into an ordered list of raw audio resource ids that,
 * played in sequence, speak a progress or completion summary. Both public methods pick unit clips
 * through UnitAudios and convert the distance with the given DistanceFormatter. Both return an
 * empty list when the rounded distance exceeds 59. Numbers are looked up at runtime by the name
 * number_N for N from 0 to 59. Times are split into hours, minutes and seconds by addTimeToQueue.
 */
package com.dranolio.running.runningtool.announcer;

import android.content.Context;
import android.support.annotation.RawRes;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AnnouncementsComposer {
    private static final String NUMBER_PREFIX = "number_";
    /**
     * Largest number looked up as a clip. Minutes and seconds never exceed it, but larger hours or
     * digits make getNumberRes return 0.
     */
    private static final int MAX_NUMBER = 59;

    private AnnouncementsComposer() {
    }

    public static List<Integer> composeCurrentAnnouncement(Context context,
            long durationInSeconds,
            float distance,
            DistanceFormatter distanceFormatter,
            DistanceUnit distanceUnit) {
        final UnitAudios unitAudios = UnitAudios
                .getUnitAudiosByName(distanceUnit);
        final int distanceRoundedInUnits = distanceFormatter
                .convertToFullDistanceUnits(distance);

        List<Integer> queue = new ArrayList<>();
        // An empty list, not null, signals that nothing is announced when the rounded distance has
        // no number clip.
        if (distanceRoundedInUnits > MAX_NUMBER) {
            return queue;
        }

        // play 'number_?'
        queue.add(getNumberRes(context, distanceRoundedInUnits));

        // play 'kilometer mark / mile mark'
        queue.add(unitAudios.resMark);

        // play 'Current time is'
        queue.add(R.raw.during_run_current_time);

        // play '?'
        addTimeToQueue(context, queue, durationInSeconds);

        // play 'Average pace is'
        queue.add(R.raw.during_run_average_pace);

        // play '?'
        final long paceInSecondsPerUnit =
                getPaceInSecondsPerUnit(distanceFormatter, distance, durationInSeconds);
        addTimeToQueue(context, queue, paceInSecondsPerUnit);

        queue.add(unitAudios.resPer);
        return queue;
    }

    /**
     * Float division gives distance per second, which the formatter turns into seconds per unit. A
     * zero duration yields infinity or NaN here rather than an exception.
     */
    private static long getPaceInSecondsPerUnit(final DistanceFormatter distanceFormatter,
            final float distance, final long durationInSeconds) {
        final float speedInUnitsPerSecond = distance / durationInSeconds;

        return distanceFormatter.getPaceInSecondsPerUnit(speedInUnitsPerSecond);
    }

    public static List<Integer> composeCompletedAnnouncement(Context context,
            float distance,
            long durationInSeconds,
            DistanceFormatter distanceFormatter,
            DistanceUnit distanceUnit) {
        final UnitAudios unitAudios =
                UnitAudios.getUnitAudiosByName(distanceUnit);
        final int distanceRoundedInUnits = distanceFormatter.convertToFullDistanceUnits(distance);

        List<Integer> queue = new ArrayList<>();
        if (distanceRoundedInUnits > MAX_NUMBER) {
            return queue;
        }

        // play 'You completed'
        queue.add(R.raw.after_run_you_completed);

        // play '5.42'
        addDistanceNumberToQueue(context, distanceFormatter, queue, distance);

        // play 'kilometers / miles'
        queue.add(unitAudios.resUnit);

        // play 'In'
        queue.add(R.raw.after_run_in);

        // play 'N N hours/minutes/seconds'
        addTimeToQueue(context, queue, durationInSeconds);

        //play 'Average pace is'
        queue.add(R.raw.during_run_average_pace);

        // play 'N N minutes/seconds'
        final long paceInSecondsPerUnit =
                getPaceInSecondsPerUnit(distanceFormatter, distance, durationInSeconds);
        addTimeToQueue(context, queue, paceInSecondsPerUnit);

        // play 'per kilometer. / per  mile.'
        queue.add(unitAudios.resPer);

        return queue;
    }

    /**
     * Speaks a distance as whole part, "point", then each fractional digit; the distance is
     * truncated to int before formatting. A formatted "5,42" becomes "5.42", splits into 5 and 42,
     * and queues number_5, point, number_4, number_2. A result that does not split into exactly
     * two parts, such as one with no decimal separator, adds nothing.
     */
    private static void addDistanceNumberToQueue(Context context,
            DistanceFormatter distanceFormatter, List<Integer> queue, float distance) {
        final int meterValue = (int) distance;

        // whole part N
        final String rawDistance =
                distanceFormatter.formatToLargeNumberRepresentation(meterValue);
        final String formattedString = rawDistance.replace(',', '.');
        final String[] stringArray = formattedString.split("\\.");

        if (stringArray.length != 2) {
            return;
        }
        // whole part
        queue.add(getNumberRes(context, Integer.valueOf(stringArray[0])));

        // play point.
        queue.add(R.raw.point);

        // separate fractional part N N N N  -> N , N , N , N
        final char[] fractionalDigits = stringArray[1].toCharArray();

        // fractional part
        for (char s : fractionalDigits) {
            // getNumericValue returns a negative value for a non-digit character, which
            // getNumberRes maps to 0.
            int digit = Character.getNumericValue(s);
            queue.add(getNumberRes(context, digit));
        }
    }

    /**
     * 3725 s gives 1 hour, 2 minutes, 5 seconds, queued as number_1, hour, number_2, minutes,
     * number_5, seconds. Hours and minutes are skipped when zero, but seconds are always spoken,
     * so 120 s ends with number_0, seconds. Singular clips are used only for exactly 1.
     */
    private static void addTimeToQueue(Context context, List<Integer> queue, long durationInSeconds) {
        final long hours = TimeUnit.SECONDS.toHours(durationInSeconds);
        final long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds) % 60;
        final long seconds = durationInSeconds % 60;

        // hours part
        if (hours > 0) {
            queue.add(getNumberRes(context, hours));

            if (hours == 1) {
                queue.add(R.raw.hour);
            } else {
                queue.add(R.raw.hours);
            }
        }

        // minutes part
        if (minutes > 0) {
            queue.add(getNumberRes(context, minutes));

            if (minutes == 1) {
                queue.add(R.raw.minute);
            } else {
                queue.add(R.raw.minutes);
            }
        }

        // seconds  part
        queue.add(getNumberRes(context, seconds));

        if (seconds == 1) {
            queue.add(R.raw.second);
        } else {
            queue.add(R.raw.seconds);
        }
    }


    /**
     * Resolves number_N by name through Resources.getIdentifier, which returns 0 when no such
     * resource exists. Out-of-range input returns 0 without any lookup.
     */
    private static int getNumberRes(Context context, long number) {
        if (number > MAX_NUMBER || number < 0) {
            return 0;
        }
        return context.getResources()
                .getIdentifier(NUMBER_PREFIX + number, "raw", context.getPackageName());
    }

    /**
     * Unit-specific clips for the distance mark, the per-unit phrase and the plural unit name,
     * chosen by DistanceUnit.isMetric().
     */
    public enum UnitAudios {
        METRIC(R.raw.during_run_kilometer_mark, R.raw.per_kilometer, R.raw.kilometers),
        IMPERIAL(R.raw.during_run_mile_mark, R.raw.per_mile, R.raw.miles);

        @RawRes
        public final int resMark;
        @RawRes
        public final int resPer;
        @RawRes
        public final int resUnit;

        UnitAudios(@RawRes int resMark, @RawRes int resPer, @RawRes int resUnit) {
            this.resMark = resMark;
            this.resPer = resPer;
            this.resUnit = resUnit;
        }

        public static UnitAudios getUnitAudiosByName(final DistanceUnit distanceUnit) {
            return distanceUnit.isMetric() ? METRIC : IMPERIAL;
        }
    }
}
