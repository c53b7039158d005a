/*
 * Tests e-mail login through the real login screen against the Backend server. A successful login
 * stores the user id and tokens. A wrong password and an unknown address each show their own error
 * dialog. A malformed address gets no dialog, and forgot-password sends a reset mail. logIn goes
 * from the launcher to the login screen and submits the form. dialogMessage reads the latest
 * dialog's message text.
 */
package com.dranolio.running.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logging in with e-mail and password, from the launcher, and the password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Accounts registers users with this password, and ConfirmMailActivityTest logs in with it.
     */
    static final String PASSWORD = "secret12";

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void logsInAndOpensTraining() throws Exception {
        Accounts.register(backend.server(), "ann@example.com", true);

        Activity shown = logIn("ann@example.com", PASSWORD);

        assertTrue(shown instanceof TrainingActivity);
        SharedPreferenceManager stored = new SharedPreferenceManager(driver.application()
                .getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE));
        // The stored id matches the server's user, and both the login and refresh tokens are
        // non-empty.
        assertEquals(backend.server().user("ann@example.com").get("id").getAsLong(), stored.loadUserId());
        assertFalse(stored.loadLoginToken().isEmpty());
        assertFalse(stored.loadRefreshToken().isEmpty());
    }

    @Test
    public void wrongPasswordAndUnknownAddressShowTheirDialogs() throws Exception {
        Accounts.register(backend.server(), "ann@example.com", true);

        Activity login = logIn("ann@example.com", "wrong-password");
        assertTrue(login instanceof LoginActivity);
        assertEquals(login.getString(R.string.fl_mob_run_common_alert_error_password_invalid), dialogMessage());

        // The error dialog is dismissed before retrying on the same screen.
        ShadowDialog.getLatestDialog().dismiss();
        type(login, "nobody@example.com", PASSWORD);
        login.findViewById(R.id.login).performClick();
        // The same screen stays: an unknown address doesn't leave login.
        assertEquals(login, driver.settle());
        assertEquals(login.getString(R.string.fl_mob_run_common_alert_error_email_invalid), dialogMessage());
    }

    @Test
    public void malformedAddressSendsNothing() throws Exception {
        // An address with no dot after the @ counts as malformed.
        Activity login = logIn("ann@example", PASSWORD);

        assertTrue(login instanceof LoginActivity);
        // The login button is not activated, and no dialog appears.
        assertFalse(login.findViewById(R.id.login).isActivated());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void forgotPasswordSendsTheResetForTheTypedAddress() throws Exception {
        Accounts.register(backend.server(), "ann@example.com", true);
        driver.launchFromLauncher().findViewById(R.id.login).performClick();
        driver.settle().findViewById(R.id.forgot_password).performClick();
        Activity forgot = driver.settle();
        assertTrue(forgot instanceof ForgotPasswordActivity);

        ((TextView) forgot.findViewById(R.id.input_email)).setText("ann@example.com");
        forgot.findViewById(R.id.send_password_button).performClick();
        driver.settle();

        // The list of mails sent to the address holds a password_reset entry.
        assertTrue(backend.server().mailsTo("ann@example.com").contains("password_reset"));
        assertEquals(forgot.getString(R.string.fl_mob_run_login_forgot_password_reset_password_message),
                dialogMessage());
    }

    /**
     * Each call launches from the launcher again, then settles on whatever screen the login leads
     * to.
     */
    private Activity logIn(String email, String password) {
        driver.launchFromLauncher().findViewById(R.id.login).performClick();
        Activity login = driver.settle();
        type(login, email, password);
        login.findViewById(R.id.login).performClick();
        return driver.settle();
    }

    private static void type(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.input_email)).setText(email);
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
    }

    /**
     * Fails if the latest dialog is not showing. Otherwise reads the text of the platform message
     * view.
     */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
