/*
 * Turns meter values into display strings and numbers in the unit system the user picked, asking
 * SharedPreferenceManager for that choice on every call. Most formatting entry points pick a small
 * unit (meters or yards) or a large unit (kilometers or miles) by a meter threshold. They then
 * hand off to formatSmallDistance or formatLargeDistance, which convert the value, apply a
 * NumberFormat string resource and may append a UnitSize label. Separate paths build run titles
 * without a trailing ".0", total lap lists, turn speed into pace and rebuild meters from entered
 * unit pairs.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.core.SharedPreferenceManager;

import java.util.List;
import java.util.Locale;

public class DistanceFormatter {


    private static final int METER_IN_KILOMETER = 1000;

    /**
     * Whole meters per mile, used only by the pace calculation; rebuilding meters from miles uses
     * the finer MILE_IN_METER instead.
     */
    @VisibleForTesting
    public static final int METER_IN_MILE = 1609;
    private static final double MILE_IN_METER = 1609.34;

    /**
     * All four thresholds are compared against meter values, including those whose names mention
     * yards or miles.
     */
    private static final int METER_TO_KILOMETER_UNIT_THRESHOLD = 800;
    private static final int YARD_TO_MILE_THRESHOLD = 400;
    private static final int METER_TO_KILOMETER_THRESHOLD = 1000;
    private static final int MILES_TWO_FRACTIONAL_DIGIT_TO_ONE_THRESHOLD = 800;

    /**
     * Multipliers chained by the imperial paths: 1000 m becomes 1093.61 yards, then about 0.621
     * miles.
     */
    private static final double MILE_IN_YARDS = 0.000568182;
    private static final double YARD_IN_METER = 1.09361;
    private static final double METER_IN_YARD = 0.9144;
    private static final int FACTOR10 = 10;
    private static final double FACTOR10D = 10;

    Context context;

    SharedPreferenceManager sharedPreferenceManager;


    /**
     * Pairs the format resource for meters or yards with the one for kilometers or miles; both
     * constants share the small-unit format and differ only in the large-unit decimals.
     */
    public enum NumberFormat {
        DEFAULT(R.string.distance_no_decimal, R.string.distance_one_digit_decimal), TWO_DECIMALS(R.string.distance_no_decimal, R.string.distance_two_digit_decimal);

        public int smallUnitFormatResId;

        public int largeUnitFormatResId;

        NumberFormat(@StringRes int smallUnitFormatResId, @StringRes int largeUnitFormatResId) {
            this.smallUnitFormatResId = smallUnitFormatResId;
            this.largeUnitFormatResId = largeUnitFormatResId;
        }
    }

    /**
     * Maps a unit size to its metric and imperial label resources.
     */
    private enum UnitSize {
        SMALL(R.string.meter_unit,
                R.string.yard_unit),
        LARGE(R.string.km_unit,
                R.string.mile_unit);


        private final int metricUnitResourceName;
        private final int imperialUnitResourceName;

        UnitSize(@StringRes int metricUnitResourceName, @StringRes int imperialUnitResourceName) {
            this.metricUnitResourceName = metricUnitResourceName;
            this.imperialUnitResourceName = imperialUnitResourceName;
        }

        @StringRes
        public int getName(DistanceUnit distanceUnit) {
            // Anything other than METRIC, null included, selects the imperial label.
            return DistanceUnit.METRIC.equals(distanceUnit) ? metricUnitResourceName : imperialUnitResourceName;
        }
    }

    public DistanceFormatter(Context context, SharedPreferenceManager sharedPreferenceManager) {
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    /**
     * Truncates to completed kilometers or miles, e.g. 2500.7 m gives 2 km, or imperially 2500 m →
     * 2734.0 yards → 1.553 miles → 1.
     */
    public int convertToFullDistanceUnits(float distanceInMeter) {
        if (isMetricSystem()) {
            return (int) (distanceInMeter / METER_IN_KILOMETER);
        } else {
            double yards = convertMeterToYards((int) distanceInMeter);
            double miles = convertYardsToMiles(yards);
            return (int) miles;
        }
    }

    /**
     * Distance is rounded to the nearest ten meters first; maxMeter decides which unit the circle
     * uses. In metric with a maximum of 5000, a distance of 1234 becomes 1230 and is formatted as
     * 1.23 km with the two-decimal resource. Null arguments fail on unboxing.
     */
    public String formatForProgressCircle(Float distance, Float maxMeter) {
        float value = roundToTwoDigitBeforeDecimal(distance);

        if (isMetricSystem()) {
            // For short metric targets the value itself then picks meters (below 1000) or
            // kilometers through format.
            if (maxMeter <= METER_TO_KILOMETER_THRESHOLD) {
                return formatWithoutUnit((int) value, NumberFormat.TWO_DECIMALS);
            } else {
                return formatToLargeNumberRepresentation((int) value);
            }

        } else if (maxMeter < YARD_TO_MILE_THRESHOLD) {
            // Yards are rounded to ten again inside formatSmallDistance because forProgressCircle
            // is true.
            return formatSmallDistance((int) value, NumberFormat.DEFAULT, getUnit(), false, true);
        } else {
            return formatLargeDistance((int) value, NumberFormat.TWO_DECIMALS, getUnit(), false);
        }
    }

    public String formatWithoutUnit(int meters, NumberFormat numberFormat) {
        return format(meters, numberFormat, false);
    }

    public String formatMetric(int distanceInMeter) {
        return format(distanceInMeter, NumberFormat.DEFAULT, true);

    }

    public String formatToLargeNumberRepresentation(int distanceInMeter) {
        return formatToLargeNumberRepresentation(distanceInMeter, false);
    }

    public String formatToLargeNumberRepresentation(int distanceInMeter, boolean addUnit) {
        return formatLargeDistance(distanceInMeter, NumberFormat.TWO_DECIMALS, getUnit(), addUnit);
    }

    public long getPaceInSecondsPerUnit(Float speedInMeterPerSecond) {
        int divisor = isMetricSystem() ? METER_IN_KILOMETER : METER_IN_MILE;
        // Float arithmetic: 2.5 m/s in metric gives 1/2.5*1000 = 400 s per km. A speed of zero
        // yields Infinity, which Math.round(float) clamps to Integer.MAX_VALUE, so callers see a
        // very large pace rather than an exception.
        return Math.round(1 / speedInMeterPerSecond * divisor);
    }

    /**
     * Chooses small or large units by isSmallDistanceUnit, so the same NumberFormat can produce
     * meters or kilometers depending on the value.
     */
    private String format(int distanceInMeter, NumberFormat numberFormat, boolean addUnit) {
        DistanceUnit distanceUnit = getUnit();
        if (isSmallDistanceUnit(distanceInMeter)) {
            return formatSmallDistance(distanceInMeter, numberFormat, distanceUnit, addUnit, false);
        } else {
            return formatLargeDistance(distanceInMeter, numberFormat, distanceUnit, addUnit);
        }
    }

    private String formatSmallDistance(final int distanceInMeter, NumberFormat numberFormat, DistanceUnit distanceUnit, boolean addUnit, boolean forProgressCircle) {
        double distance;
        // Metric distances are formatted as the raw meter count; imperial ones are converted to
        // yards.
        if (DistanceUnit.IMPERIAL.equals(distanceUnit)) {
            distance = convertMeterToYards(distanceInMeter);
            if (forProgressCircle) {
                distance = roundToTwoDigitBeforeDecimal(distance);
            }
        } else {
            distance = distanceInMeter;
        }

        String formatedDistance = String.format(context.getString(numberFormat.smallUnitFormatResId), distance);

        // The appended label follows isMetricSystem, not the distanceUnit argument.
        return addUnit ? formatedDistance + " " + getUnit(UnitSize.SMALL) : formatedDistance;
    }

    /**
     * Converts meters to miles through yards or to fractional kilometers, then applies the
     * large-unit format of numberFormat.
     */
    private String formatLargeDistance(final int distanceInMeter, NumberFormat numberFormat, DistanceUnit distanceUnit, boolean addUnit) {

        double distance;

        if (DistanceUnit.IMPERIAL.equals(distanceUnit)) {
            double yard = convertMeterToYards(distanceInMeter);
            distance = convertYardsToMiles(yard);
        } else {
            distance = convertMeterToKilometer(distanceInMeter);
        }

        String formatedDistance = String.format(context.getString(numberFormat.largeUnitFormatResId), distance);

        return addUnit ? formatedDistance + " " + getUnit(UnitSize.LARGE) : formatedDistance;
    }

    private double convertYardsToMiles(double yards) {
        return yards * MILE_IN_YARDS;
    }

    private double convertMeterToKilometer(int distanceInMeter) {
        return distanceInMeter / (double) METER_IN_KILOMETER;
    }

    private double convertMeterToYards(int distanceInMeter) {
        return distanceInMeter * YARD_IN_METER;
    }

    private double convertYardsToMeter(int yards) {
        return yards * METER_IN_YARD;
    }

    private double convertMilesToMeter(int miles) {
        return miles * MILE_IN_METER;
    }

    /**
     * Metric switches to kilometers at 1000 m, imperial to miles at 800 m, so 900 m is small in
     * metric but large in imperial.
     */
    private boolean isSmallDistanceUnit(int distanceInMeter) {
        return distanceInMeter < (isMetricSystem() ? METER_TO_KILOMETER_THRESHOLD : METER_TO_KILOMETER_UNIT_THRESHOLD);
    }

    private String getUnit(UnitSize unitSize) {
        DistanceUnit distanceUnit = isMetricSystem() ? DistanceUnit.METRIC : DistanceUnit.IMPERIAL;
        return context.getString(unitSize.getName(distanceUnit));
    }

    public String localizeRunTitle(int meters) {
        return getTitle(meters);
    }

    /**
     * Metric totals the meters and formats once; imperial adds per-lap rounded mile values, so
     * three 1000 m laps give 0.6+0.6+0.6 = 1.8, while 3000 m at once would round to 1.9.
     */
    public String formatToValue(List<Integer> laps) {
        if (isMetricSystem()) {
            return formatMetric(sumList(laps));
        } else {
            return formatImperial(laps);
        }
    }

    private int sumList(List<Integer> laps) {
        int summe = 0;
        for (int lap : laps) {
            summe += lap;
        }
        return summe;
    }

    public String formatImperial(List<Integer> laps) {
        double miles = 0;
        for (int lap : laps) {
            miles += getYardRepresentation(lap);
        }
        // The mile label and the one-decimal format are always used here, even for short totals.
        return String.format(context.getString(R.string.distance_one_digit_decimal), miles) + " " + getUnit(UnitSize.LARGE);
    }

    /**
     * Builds a run title with its unit label, e.g. 800 m stays "800" plus the meter label, and
     * 1500 m becomes "1.5" plus the kilometer label.
     */
    private String getTitle(int meters) {
        if (isMetricSystem()) {
            if (meters <= METER_TO_KILOMETER_UNIT_THRESHOLD) {
                return meters + " " + getUnit(UnitSize.SMALL);
            }
            // Locale.US keeps the decimal separator a dot, which the ".0" check in
            // cleanTrailingZeros relies on.
            return cleanTrailingZeros(String.format(Locale.US, context.getString(R.string.distance_one_digit_decimal), convertMeterToKilometer(meters)))
                    + " " + getUnit(UnitSize.LARGE);

        } else {
            double yards = convertMeterToYards(meters);
            // Under 400 m the title shows yards rounded to ten, e.g. 300 m → 328.08 yards → 330.
            if (meters < YARD_TO_MILE_THRESHOLD) {
                int decimal = roundToTwoDigitBeforeDecimal(yards);
                return decimal + " " + getUnit(UnitSize.SMALL);
            }

            String roundedValue;
            // Between 400 and 800 m two decimals are kept, so short mile values do not collapse to
            // 0.3 or 0.4.
            if (meters < MILES_TWO_FRACTIONAL_DIGIT_TO_ONE_THRESHOLD) {
                roundedValue = String.format(Locale.US, context.getString(R.string.distance_two_digit_decimal), getYardRepresentation(meters));
            } else {
                roundedValue = String.format(Locale.US, context.getString(R.string.distance_one_digit_decimal), getYardRepresentation(meters));
            }

            return cleanTrailingZeros(roundedValue) + " " + getUnit(UnitSize.LARGE);
        }
    }

    private String cleanTrailingZeros(String text) {
        // Only a literal ".0" suffix is removed: "5.0" becomes "5", while "5.50" is kept.
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * Returns a mile value computed from whole yards. For example, 300 m → 328 yards → 330 →
     * 0.1875 (not rounded), 500 m → 546 yards → 0.31, and 1000 m → 1093 yards → 0.6.
     */
    private double getYardRepresentation(int meters) {
        int yards = (int) convertMeterToYards(meters);

        if (meters < YARD_TO_MILE_THRESHOLD) {
            return convertYardsToMiles(roundToTwoDigitBeforeDecimal(yards));
        } else if (meters < MILES_TWO_FRACTIONAL_DIGIT_TO_ONE_THRESHOLD) {
            return round(convertYardsToMiles(yards), 2);
        } else {
            return round(convertYardsToMiles(yards), 1);
        }
    }

    // Rounds to the nearest multiple of ten
    private int roundToTwoDigitBeforeDecimal(double number) {
        // 1234 gives 123.4 → 123 → 1230, and 1235 gives 123.5 → 124 → 1240.
        return (int) ((Math.round(number / FACTOR10)) * (long) FACTOR10);
    }


    /**
     * Half-up rounding to a number of decimal places, e.g. round(1.5534, 1) → 15.534 → 16 → 1.6; a
     * negative places value throws IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(FACTOR10D, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }


    private boolean isMetricSystem() {
        // Asked on every call and never cached here.
        return sharedPreferenceManager.isDistanceUnitKilometer();
    }

    /**
     * One mile and 100 yards gives 1609.34 + 91.44 = 1700.78, rounded to 1701.
     */
    public int fromImperialValuesToMeter(int miles, int yards) {
        double valueInMeter = convertYardsToMeter(yards);
        valueInMeter += convertMilesToMeter(miles);
        return (int) Math.round(valueInMeter);
    }

    /**
     * Reads a different preference method than isMetricSystem; the paths that mix the two assume
     * both agree.
     */
    public DistanceUnit getUnit() {
        return sharedPreferenceManager.getDistanceUnit();
    }

    public int fromMetricValuesToMeter(int kilometer, int meter) {
        // No range check: 2 km and 1500 m give 3500.
        return kilometer * METER_IN_KILOMETER + meter;
    }
}
