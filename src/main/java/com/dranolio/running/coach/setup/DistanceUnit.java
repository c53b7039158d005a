/*
 * Defines metric and imperial distance units, each with a serialized name, a label resource, the
 * names of its large and small units, and its own conversion of a distance given in metres. Each
 * constant splits a distance into whole large units (kilometres or miles) and a remainder in small
 * units (metres or yards), and can also round to one decimal of the large unit. getByName maps a
 * stored name back to a constant.
 */
package com.dranolio.running.coach.setup;

import android.support.annotation.StringRes;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

public enum DistanceUnit {
    METRIC("metric", R.string.fl_and_run_metric,
            R.string.fl_and_run_kilometer, R.string.fl_and_run_meter) {
        @Override
        public double toLargeUnitFromMeter(float distance) {
            return toLargeUnitFromMeter(distance, false);
        }

        @Override
        public double toLargeUnitFromMeter(float distance, boolean needRound) {
            // needRound uses DistanceFormatter.round to zero places; otherwise the value is
            // floored, so 2500.0 m gives 2.
            if (needRound) {
                return DistanceFormatter.round(distance / KM_IN_M, 0);
            } else {
                return Math.floor(distance / KM_IN_M);
            }
        }

        @Override
        public int getRoundedFractionals(float distance) {
            // Metres left over after whole kilometres: 2500.7 m gives 500.
            return roundFractionalsByBase(distance, KM_IN_M);
        }

        // Like IMPERIAL, this rounds to one decimal place of the large unit.
        public double roundToOneDigitAndConvertToLargeUnitFromMeter(float distance) {
            return DistanceFormatter.round(distance / KM_IN_M, 1);
        }
    },
    IMPERIAL("imperial", R.string.fl_and_run_imperial,
            R.string.fl_and_run_mile, R.string.fl_and_run_yard) {

        @Override
        public double toLargeUnitFromMeter(float distance) {
            return toLargeUnitFromMeter(distance, false);
        }

        @Override
        public double toLargeUnitFromMeter(float distance, boolean needRound) {
            if (needRound) {
                // Rounding here goes up: 2000 m is about 1.24 of MILE_IN_M, giving 2, while the
                // floor branch gives 1.
                return Math.ceil(distance / MILE_IN_M);
            } else {
                return Math.floor(distance / MILE_IN_M);
            }
        }

        @Override
        public double roundToOneDigitAndConvertToLargeUnitFromMeter(float distance) {
            // Rounds to one decimal place of a mile.
            return DistanceFormatter.round(distance / MILE_IN_M, 1);
        }

        @Override
        public int getRoundedFractionals(float distance) {
            // Converts metres to yards with M_IN_YARD, then keeps the yards beyond whole
            // MILE_IN_YARD: 2000 m is about 2187.2 yd, leaving 427.
            return roundFractionalsByBase(distance * M_IN_YARD, MILE_IN_YARD);
        }
    };

    private static final int MILE_IN_M = 1609;
    private static final int KM_IN_M = 1000;
    private static final int MILE_IN_YARD = 1760;
    private static final double M_IN_YARD = 1.09361;

    private static final int FACTOR_100 = 100;
    public String serializedName;
    public int resourceId;
    public int largeUnitName;
    public int smallUnitName;

    DistanceUnit(String text, @StringRes int str, @StringRes int biggerUnitNameStr,
            @StringRes int sm) {
        this.serializedName = text;
        this.resourceId = str;
        this.largeUnitName = biggerUnitNameStr;
        this.smallUnitName = sm;
    }

    /**
     * Exact, case-sensitive match on serializedName; null or an unknown name returns null.
     */
    public static DistanceUnit getByName(String name) {
        if (name == null) {
            return null;
        }

        for (DistanceUnit distanceUnit : DistanceUnit.values()) {
            if (distanceUnit.serializedName.equals(name)) {
                return distanceUnit;
            }
        }
        return null;
    }

    public boolean isMetric() {
        return DistanceUnit.METRIC.equals(this);
    }

    public abstract double toLargeUnitFromMeter(float distance);

    public abstract double toLargeUnitFromMeter(float distance, boolean needRound);

    public abstract double roundToOneDigitAndConvertToLargeUnitFromMeter(float distance);

    public abstract int getRoundedFractionals(float distance);

    private static int roundFractionalsByBase(double distance, int base) {
        // Floor of the remainder after whole multiples of base; the fractional part is dropped.
        return (int) Math.floor(distance % base);
    }

}
