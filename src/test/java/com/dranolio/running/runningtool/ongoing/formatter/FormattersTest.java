package com.dranolio.running.runningtool.ongoing.formatter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pace and distance shown on the run screens, through the app's own graph.
 */
@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void paceIsMinutesAndPaddedSecondsPerKilometre() {
        SpeedToPaceFormatter formatter = new SpeedToPaceFormatter(context);
        // 2.5 m/s is 400 s per km
        assertEquals("6:40", formatter.format(2.5f));
        assertEquals("--:--", formatter.format(0f));
    }

    @Test
    public void distanceIsShownInKilometres() {
        assertEquals("1.23", new DistanceToKmFormatter(context).format(1234.5f));
    }
}
