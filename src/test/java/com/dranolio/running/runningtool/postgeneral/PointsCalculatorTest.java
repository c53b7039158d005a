/*
 * Checks point totals for free runs, and for distance runs with and without bonuses.
 */
package com.dranolio.running.runningtool.postgeneral;

import static org.junit.Assert.assertEquals;

import com.dranolio.running.runningtool.ongoing.PointInformation;

import org.junit.Test;

public class PointsCalculatorTest {

    @Test
    public void freeRunScoresEachFullHundredMetres() {
        // 1250.7 m holds 12 full hundreds; the flag raises the total from 30 to 54, and 99 m,
        // short of one hundred, scores 0 even with the flag.
        assertEquals(30, PointsCalculator.calculatePointsForFreeRun(1250.7f, false));
        assertEquals(54, PointsCalculator.calculatePointsForFreeRun(1250.7f, true));
        assertEquals(0, PointsCalculator.calculatePointsForFreeRun(99f, true));
    }

    @Test
    public void distanceRunAddsPersonalBestAndStarToCompletion() {
        PointInformation points = PointInformation.create(10, 5, 3);
        assertEquals(10, PointsCalculator.calculateRegularPoints(points, false, false));
        assertEquals(18, PointsCalculator.calculateRegularPoints(points, true, true));
    }
}
