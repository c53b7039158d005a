/*
 * Checks how the app reacts when the Backend rule's server rejects or ages a session, each test
 * starting from the launcher through AppDriver. Tokens and the user id are read back through a
 * SharedPreferenceManager built over the app's dranolio_preferences file, so the tests see the
 * storage the app writes. The update test logs in with a high minimum build, then inspects the
 * intent started by the hard-upgrade dialog's button.
 */
package com.dranolio.running.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.navigation.AppUpdateActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sessions that the backend answers 419 (expired), 401 (refused) or 426 (app outdated). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void expiredIdTokenIsRefreshedAndTheCallRepeated() throws Exception {
        // A one-second token lifetime makes the token issued at login stale once the test has
        // slept past it.
        backend.server().setIdTokenLifetime(1);
        TestAccount.loggedIn(backend.server(), "ann@example.com");
        // Kept so the test can tell a refreshed token from the old one.
        String expired = prefs().loadLoginToken();
        // 1100 ms passes the 1 s lifetime with a margin. The lifetime is then raised so the
        // refreshed token does not expire during the launch.
        Thread.sleep(1100);
        backend.server().setIdTokenLifetime(3600);

        // Reaching the training screen shows that the call hitting the expired token succeeded
        // after a refresh.
        assertTrue(driver.launchFromLauncher() instanceof TrainingActivity);
        assertNotEquals(expired, prefs().loadLoginToken());
        assertFalse(prefs().loadLoginToken().isEmpty());
    }

    @Test
    public void refusedSessionClearsTheLoginAndShowsLogin() {
        // Writes tokens the server refuses and a nonzero user id, so the test can see both
        // cleared. commit() writes synchronously, so the values are in place before the launch
        // reads them.
        preferences().edit().putString(SharedPreferenceManager.ID_TOKEN_KEY, "revoked")
                .putString(SharedPreferenceManager.REFRESH_TOKEN_KEY, "revoked")
                .putLong(SharedPreferenceManager.USER_ID_KEY, 7).commit();

        driver.launchFromLauncher();

        // Whatever the launch returned, the screen in front afterwards must be login, with the
        // tokens and user id 7 gone.
        assertTrue(driver.current() instanceof LoginActivity);
        assertFalse(prefs().isTokensAvailable());
        assertEquals(0, prefs().loadUserId());
    }

    @Test
    public void outdatedAppOpensTheUpdateScreenThatLinksToTheStore() {
        // A minimum build of 10000 makes the server answer the login as outdated.
        backend.server().setMinimumAppBuild(10000);
        driver.launchFromLauncher().findViewById(R.id.login).performClick();
        Activity login = driver.settle();
        ((TextView) login.findViewById(R.id.input_email)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.input_password)).setText(LoginActivityTest.PASSWORD);
        login.findViewById(R.id.login).performClick();

        Activity update = driver.settle();
        assertTrue(update instanceof AppUpdateActivity);
        // The dialog is chosen by its message among all dialogs shown so far. Only a showing
        // hard-upgrade dialog gets its positive button clicked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString()
                    .equals(update.getString(R.string.fl_and_run_hard_upgrade_dialog_message))) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        // Idle so the intent started by the button is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the next intent off the application's record of started
        // activities.
        Intent store = shadowOf(driver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dranolio.android.running", store.getDataString());
    }

    private SharedPreferences preferences() {
        // The file name and mode must match the app's own preferences, or the reads look at
        // another file.
        return driver.application().getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE);
    }

    private SharedPreferenceManager prefs() {
        return new SharedPreferenceManager(preferences());
    }
}
