/*
 * Checks that a manual run logged while the Backend rule's server is unreachable is kept by the
 * app and sent later. The first is sent on a connectivity-change broadcast, the second when the
 * app is started again through SplashScreen. The server's completed list for the account counts
 * arrivals, going from 0 to 1 to 2.
 */
package com.dranolio.running.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.dranolio.running.SplashScreen;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** A training saved while the stand-in can't be reached is sent when the connection comes back, or at the next start. */
    @Test
    public void keptTrainingIsSentWhenTheConnectionReturnsOrAtTheNextStart() throws Exception {
        TestAccount user = TestAccount.loggedIn(backend.server(), "ann@example.com");
        driver.launchFromLauncher();
        // Unreachable only while logging, so the upload fails then and the later retry can
        // succeed.
        backend.server().setReachable(false);
        Tap.manualDistanceRun(driver, 3);
        backend.server().setReachable(true);
        // Nothing has arrived yet: the failed run is only kept.
        assertEquals(0, backend.server().completed(user.email).size());
        // The broadcast the system sends on a network change. settle() runs the upload it
        // triggers.
        driver.application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.settle();
        assertEquals(1, backend.server().completed(user.email).size());

        backend.server().setReachable(false);
        Tap.manualDistanceRun(driver, 4);
        backend.server().setReachable(true);
        // No broadcast this time: starting the app again must send the second kept run.
        SplashScreen.start(driver.application());
        driver.settle();
        assertEquals(2, backend.server().completed(user.email).size());
    }
}
