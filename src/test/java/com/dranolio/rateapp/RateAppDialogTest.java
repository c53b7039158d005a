/*
 * Exercises the rate-app prompt end to end against the Backend rule's server and the Outdoors
 * rule. Before each test a store package is installed and an account logged in. Tests then launch
 * the app and make the prompt due by writing counter 10 and time 1 into the
 * "DevicePreferencesHelper" preferences. They reopen through SplashScreen and find the dialog
 * among the activity's fragments. Outcomes are read from the stored next-prompt time, the started
 * intent or the server's "shouldAskForRating" status; the offline tests wait for
 * GcmUserSettingsTaskService, with outdoors.deliver() moving its work along.
 */
package com.dranolio.rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Outdoors;
import com.dranolio.running.testing.TestAccount;
import com.dranolio.running.usersettings.GcmUserSettingsTaskService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {

    /**
     * The logged-in account, also the key for reading its status on the server.
     */
    private static final String EMAIL = "ann@example.com";

    @Rule public final Backend backend = new Backend();
    @Rule public final Outdoors outdoors = new Outdoors();
    private final AppDriver driver = new AppDriver();
    private SharedPreferences device;

    @Before
    public void storeInstalledAndLoggedIn() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // A package named com.android.vending is installed, so the device has the store that the
        // high-rating test expects to open.
        shadowOf(driver.application().getPackageManager()).installPackage(store);
        // Mode 0 is MODE_PRIVATE; this is the same file the app reads and writes.
        device = driver.application().getSharedPreferences("DevicePreferencesHelper", 0);
        TestAccount.loggedIn(backend.server(), EMAIL);
    }

    /** Not before enough screen opens and days; then shown; skipping waits a week. */
    @Test
    public void showsWhenDueAndSkipWaits() {
        // A first launch shows no prompt and sets the next-prompt time more than 2 days ahead.
        assertNull(dialog(driver.launchFromLauncher()));
        // The default of -1 makes the check fail if the key was never written.
        assertTrue(device.getLong("rateAppTime", -1) > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));

        RateAppDialog dialog = dialogWhenDue();
        dialog.getView().findViewById(R.id.rate_app_skip_button).performClick();
        driver.settle();
        // Skipping moves the next-prompt time more than 6 days ahead, about a week.
        assertTrue(device.getLong("rateAppTime", -1) > System.currentTimeMillis() + TimeUnit.DAYS.toMillis(6));
        // The time now lies in the future, so reopening shows no prompt.
        assertNull(dialog(reopen()));
    }

    /** Four or five stars open the store, and the app no longer asks, here or on the stand-in. */
    @Test
    public void highRatingOpensTheStore() {
        driver.launchFromLauncher();
        ((RatingBar) dialogWhenDue().getView().findViewById(R.id.rate_app_bar)).setRating(5);
        // Running the looper lets the work posted by the rating change take place.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(driver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(driver.application().getString(R.string.fl_and_run_app_playstore_link), store.getDataString());
        // Settling lets the changed setting reach the server, which then reports "false".
        driver.settle();
        assertEquals("false", backend.server().status(EMAIL, "running").get("shouldAskForRating"));
    }

    /** One to three stars open the feedback form, whose send button writes the mail. */
    @Test
    public void lowRatingOpensTheFeedbackMail() {
        driver.launchFromLauncher();
        RateAppDialog dialog = dialogWhenDue();
        ((RatingBar) dialog.getView().findViewById(R.id.rate_app_bar)).setRating(2);
        shadowOf(Looper.getMainLooper()).idle();
        // A low rating shows the feedback form inside the same dialog.
        assertTrue(dialog.getView().findViewById(R.id.rate_app_feedback).isShown());
        ((EditText) dialog.getView().findViewById(R.id.rate_app_feedback_edittext)).setText("Too slow");
        dialog.getView().findViewById(R.id.rate_app_feedback_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(driver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The typed feedback is in the mail's body.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Too slow"));
    }

    /** Without a mail app, sending the feedback closes the form rather than crashing. */
    @Test
    public void feedbackWithoutAMailAppCloses() {
        driver.launchFromLauncher();
        RateAppDialog dialog = dialogWhenDue();
        ((RatingBar) dialog.getView().findViewById(R.id.rate_app_bar)).setRating(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.getView().findViewById(R.id.rate_app_feedback_edittext)).setText("Too slow");
        // With checking on, starting an activity that nothing resolves throws, as on a device
        // without a mail app.
        shadowOf(driver.application()).checkActivities(true);
        dialog.getView().findViewById(R.id.rate_app_feedback_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is removed instead of the exception escaping.
        assertFalse(dialog.isAdded());
    }

    /** Don't ask again, tapped offline: the changed setting waits in a task that the task service sends once connected. */
    @Test
    public void dontAskOfflineIsSentByTheTaskService() throws Exception {
        NetworkInfo network = dontAskOffline();
        Thread.sleep(500);
        // Half a second offline and the server still holds "true", as nothing was sent.
        assertEquals("true", backend.server().status(EMAIL, "running").get("shouldAskForRating"));

        reconnect(network);
        // Polls at most 100 times at 50 ms each, about 5 s, until the server reports "false".
        for (int i = 0; i < 100 && !"false".equals(backend.server().status(EMAIL, "running").get("shouldAskForRating")); i++) {
            Thread.sleep(50);
        }
        assertEquals("false", backend.server().status(EMAIL, "running").get("shouldAskForRating"));
    }

    /** Don't ask again, tapped offline, whose first send by the task service fails: the task runs again later. */
    @Test
    public void aFailedSendOfTheTaskServiceIsTriedAgain() throws Exception {
        NetworkInfo network = dontAskOffline();
        // The server is unreachable, so the task service's first send fails.
        backend.server().setReachable(false);
        reconnect(network);
        // Delivers until the task service is gone, at most about 5 s, so the failed run has ended.
        for (int i = 0; i < 100 && outdoors.service(GcmUserSettingsTaskService.class) != null; i++) {
            Thread.sleep(50);
            outdoors.deliver();
        }
        Thread.sleep(500);
        backend.server().setReachable(true);
        // Advances the main looper's clock 31 s so the later run can fall due, then delivers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        outdoors.deliver();
        for (int i = 0; i < 100 && !"false".equals(backend.server().status(EMAIL, "running").get("shouldAskForRating")); i++) {
            Thread.sleep(50);
        }
        assertEquals("false", backend.server().status(EMAIL, "running").get("shouldAskForRating"));
    }

    /** Taps "Don't ask again" on the due dialog while offline; returns the network to reconnect. */
    private NetworkInfo dontAskOffline() {
        driver.launchFromLauncher();
        RateAppDialog dialog = dialogWhenDue();
        // Kept, so that reconnect() can restore the same network.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        dialog.getView().findViewById(R.id.rate_app_dont_ask).performClick();
        // Moves along the work queued by the click while offline.
        outdoors.deliver();
        return network;
    }

    private void reconnect(NetworkInfo network) {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The broadcast tells the app's receivers that the network is back.
        driver.application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        outdoors.deliver();
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) driver.application().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** A crash is noted, so that the next start knows it and the prompt waits for a start without one. */
    @Test
    public void noPromptAfterACrash() throws Exception {
        // The uncaught exception ends only this thread and goes to the default handler; join()
        // waits until it has been handled.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crash.start();
        crash.join();
        // Running onCreate again stands for the next start, which sees the noted crash.
        driver.application().onCreate();
        // Even with the counter and time due, that start shows no prompt.
        device.edit().putInt("rateAppPopupCounter", 10).putLong("rateAppTime", 1).commit();
        assertNull(dialog(driver.launchFromLauncher()));
        // Another start without a crash shows the prompt again.
        driver.application().onCreate();
        dialogWhenDue();
    }

    private RateAppDialog dialogWhenDue() {
        // Counter 10 and time 1 ms make the prompt due; commit() writes synchronously, so the
        // reopened screen reads them.
        device.edit().putInt("rateAppPopupCounter", 10).putLong("rateAppTime", 1).commit();
        RateAppDialog dialog = dialog(reopen());
        assertNotNull(dialog);
        return dialog;
    }

    private Activity reopen() {
        // Starting from the splash screen counts another open, as a user's return would.
        SplashScreen.start(driver.application());
        return driver.settle();
    }

    private static RateAppDialog dialog(Activity screen) {
        // Returns the first RateAppDialog among the activity's fragments, or null when none is
        // attached.
        for (Fragment fragment : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateAppDialog) {
                return (RateAppDialog) fragment;
            }
        }
        return null;
    }
}
