/*
 * Covers logging out and deleting the account from the settings screen against a test backend.
 * Logging out must first send a training recorded while the backend was unreachable. It must then
 * invalidate the refresh token, drop the stored tokens and the Facebook login, and return to the
 * welcome screen. Deleting asks for confirmation first, and a confirmed delete still logs out when
 * the app is left before the backend answers.
 */
package com.dranolio.running.runningtool.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.R;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.login.WelcomeActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.LoggedIn;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;

/** Logging out and deleting the account from the general settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** Log out sends the kept training, ends the session at the stand-in, clears the log-ins and shows welcome. */
    @Test
    public void logOutSyncsEndsTheSessionAndShowsWelcome() throws Exception {
        TestAccount.loggedIn(backend.server(), "ann@example.com");
        // Read before logging out, so the token can be tried against the backend afterwards.
        String refreshToken = prefs().loadRefreshToken();
        driver.launchFromLauncher();
        // While the backend is unreachable, the finished run cannot be sent and stays in the app,
        // as the zero count below confirms.
        backend.server().setReachable(false);
        Tap.manualDistanceRun(driver, 3).finish();
        driver.settle();
        backend.server().setReachable(true);
        AppCompatActivity settings = openSettings();
        assertEquals(0, backend.server().completed("ann@example.com").size());
        // A Facebook token is set so the test can show that logging out clears it too.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user",
                Collections.<String>emptyList(), null, AccessTokenSource.WEB_VIEW, null, null, null));

        settings.findViewById(R.id.settings_logout).performClick();

        assertTrue(driver.settle() instanceof WelcomeActivity);
        assertEquals(1, backend.server().completed("ann@example.com").size());
        assertRefused(refreshToken);
        assertFalse(prefs().isTokensAvailable());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    /** Delete asks first; confirmed, the stand-in forgets the account and the app logs out. */
    @Test
    public void deleteAsksThenForgetsTheAccountAndLogsOut() throws Exception {
        TestAccount.loggedIn(backend.server(), "ann@example.com");
        driver.launchFromLauncher();
        AppCompatActivity settings = openSettings();
        // Cancelling first shows that a declined dialog leaves the account in place.
        answerDelete(settings, DialogInterface.BUTTON_NEGATIVE);
        driver.settle();
        assertTrue(backend.server().user("ann@example.com") != null);

        answerDelete(settings, DialogInterface.BUTTON_POSITIVE);
        assertTrue(driver.settle() instanceof WelcomeActivity);
        assertNull(backend.server().user("ann@example.com"));
        assertFalse(prefs().isTokensAvailable());
    }

    /** The user leaves the app while the account is deleted; the answer that comes then still logs out. */
    @Test
    public void deleteAnsweredWhileTheAppIsLeftStillLogsOut() throws Exception {
        TestAccount.loggedIn(backend.server(), "ann@example.com");
        driver.launchFromLauncher();
        AppCompatActivity settings = openSettings();
        synchronized (backend.server()) { // holds the stand-in's answer until the app is left
            answerDelete(settings, DialogInterface.BUTTON_POSITIVE);
            // Runs the click's queued main-thread work so the delete is under way before the app
            // is left inside the held block.
            ShadowLooper.idleMainLooper();
            driver.leaveForAnotherApp();
        }
        // Once the block ends, the answer comes through; settling must still land on the welcome
        // screen.
        assertTrue(driver.settle() instanceof WelcomeActivity);
        assertNull(backend.server().user("ann@example.com"));
    }

    private AppCompatActivity openSettings() {
        return (AppCompatActivity) Tap.drawer(driver.current(), NavigationItem.SETTINGS, driver);
    }

    private static void answerDelete(AppCompatActivity settings, int button) {
        settings.findViewById(R.id.settings_delete_account).performClick();
        // Idling lets the dialog fragment be committed so it can be found by its tag.
        ShadowLooper.idleMainLooper();
        Tap.dialog(settings, ConfirmDeleteAccountDialog.DIALOG_TAG, button);
    }

    private void assertRefused(String refreshToken) throws IOException {
        // Any response means the token still works; the AssertionError thrown then is not an
        // IOException, so it escapes the catch and fails the test.
        try {
            LoggedIn.call(backend.server(), "POST", "user/v1/auth/refresh", null,
                    "{\"refresh_token\":\"" + refreshToken + "\"}");
            throw new AssertionError("the stand-in still takes the refresh token");
        } catch (IOException expected) {
            // Only a refusal with status 401 counts; the message is passed so any other failure
            // shows its cause.
            assertTrue(expected.getMessage(), expected.getMessage().endsWith("401"));
        }
    }

    private SharedPreferenceManager prefs() {
        // A new manager over the app's named preferences each time, so each check reads what is
        // stored at that moment.
        return new SharedPreferenceManager(driver.application()
                .getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE));
    }
}
