/*
 * Checks that the app posts its install event to the Backend server once. The post may arrive
 * after start-up, so the test polls up to 100 times at 50 ms, about 5 seconds, before counting.
 */
package com.dranolio.running.core;

import static org.junit.Assert.assertEquals;

import com.dranolio.running.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Rule public final Backend backend = new Backend();

    /** The first start posts the install event; the next start doesn't post it again. */
    @Test
    public void installEventIsPostedOnce() throws Exception {
        for (int i = 0; i < 100 && backend.server().appEvents().isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, backend.server().appEvents().size());
        assertEquals("MOBILE_APP_INSTALL", backend.server().appEvents().get(0).get("event").getAsString());
        Thread.sleep(1000);
        // A second onCreate on the same application acts as the next start. The sleeps around it
        // give any repeated post time to arrive.
        RuntimeEnvironment.getApplication().onCreate();
        Thread.sleep(1000);
        assertEquals(1, backend.server().appEvents().size());
    }
}
