package com.dranolio.running.runningtool.postgeneral;

import com.dranolio.running.runningtool.ongoing.PointInformation;

/**
 * This class is meant to act as a helper class to calculate or provide reusable calculation methods to the different post activity views.
 */
public class PointsCalculator {
    /**
     * Despite its name this is 100, the number of meters in one scoring unit.
     */
    private static final int KILOMETER_IN_METER = 100;
    private static final double POINTS_PER_100_METER = 2.5;
    private static final double POINTS_PER_100_METER_FOR_STAR = 2.0;

    /**
     * Calculates the regular points which means without problems or something else.
     *
     * @param pointInformation   The {@link PointInformation} with general information about the workout.
     * @param isPersonalBest     is it a personal best?
     * @param isStarworkoutToday is it a star workout?
     * @return the calculated points
     */
    public static int calculateRegularPoints(PointInformation pointInformation, boolean isPersonalBest, boolean isStarworkoutToday) {
        // Completion points are always counted; the personal best and star bonuses are added on
        // top of them.
        int calculatedPoints = pointInformation.pointsForCompletion();
        if (isPersonalBest) {
            calculatedPoints += pointInformation.pointsForPersonalBest();
        }
        if (isStarworkoutToday) {
            calculatedPoints += pointInformation.pointsForStar();
        }
        return calculatedPoints;
    }

    /**
     * Calculates the points for a free run.
     *
     * @param distanceInMeter The distance in meters.
     * @param isPersonalBest  is it a personal best?
     * @return The calculated points.
     */
    public static int calculatePointsForFreeRun(float distanceInMeter, boolean isPersonalBest) {
        double distanceInTenthsKilometers = distanceInMeterToTenthsKilometers(distanceInMeter);
        // For example, 1250.7 m gives 12 units, so 2.5 × 12 = 30 points, and a personal best adds
        // 2.0 × 12 = 24 for 54 in total.
        double points = POINTS_PER_100_METER * distanceInTenthsKilometers;
        if (isPersonalBest) {
            points += POINTS_PER_100_METER_FOR_STAR * distanceInTenthsKilometers;
        }
        // The cast truncates, so 2.5 × 3 = 7.5 gives 7.
        return (int) points;
    }

    private static int distanceInMeterToTenthsKilometers(float distanceInMeter) {
        // The cast applies to the distance before the division, so both the fraction and any
        // remainder under 100 m are dropped.
        return (int) distanceInMeter / KILOMETER_IN_METER;
    }
}
