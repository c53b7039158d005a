/*
 * Reaches the confirmation screen either by logging in with an unconfirmed account or through
 * ConfirmMailActivity.startForResult, and checks its actions against the Backend server. These are
 * resending the mail, logging in once the address is confirmed, the wrong-password dialog leading
 * to password reset, and changing the address. Each test first creates unconfirmed users with
 * Accounts. The open helper fills a UserData the way registering would.
 */
package com.dranolio.running.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The confirmation screen: resending the mail, logging in once confirmed, a wrong password, another address. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmMailActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void unconfirmedLoginResendsTheMailAndLogsInOnceConfirmed() throws Exception {
        // Registered but unconfirmed, so logging in sends the app to the confirmation screen.
        Accounts.register(backend.server(), "ann@example.com", false);
        driver.launchFromLauncher().findViewById(R.id.login).performClick();
        Activity login = driver.settle();
        ((TextView) login.findViewById(R.id.input_email)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.input_password)).setText(LoginActivityTest.PASSWORD);
        login.findViewById(R.id.login).performClick();
        Activity confirm = driver.settle();
        assertTrue(confirm instanceof ConfirmMailActivity);

        // The resend action is a link inside the text, clicked through its label.
        RegisterActivityTest.clickLink((TextView) confirm.findViewById(R.id.resend),
                confirm.getString(R.string.fl_mob_run_register_confirm_resend_mail));
        driver.settle();
        // Two mails: the one sent at registration and the resent one.
        assertEquals(2, backend.server().mailsTo("ann@example.com").size());
        assertEquals(confirm.getString(R.string.fl_mob_run_register_confirm_email_confirmation_message),
                ShadowToast.getTextOfLatestToast());

        // The address is confirmed on the server only. The screen's login button then tries again
        // with the password it holds.
        backend.server().confirmEmail("ann@example.com");
        confirm.findViewById(R.id.login).performClick();
        assertTrue(driver.settle() instanceof TrainingActivity);
    }

    @Test
    public void wrongPasswordOffersThePasswordReset() throws Exception {
        Accounts.register(backend.server(), "ann@example.com", false);
        AppCompatActivity confirm = open("ann@example.com", "wrong-password");

        // open was given a wrong password, so this login fails and shows the invalid-password
        // dialog, which is found by its tag.
        confirm.findViewById(R.id.login).performClick();
        driver.settle();
        DialogFragment dialog = (DialogFragment) confirm.getSupportFragmentManager()
                .findFragmentByTag(PasswordInvalidDialogFragment.DIALOG_TAG);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The dialog's negative button leads to the forgot-password screen.
        assertTrue(driver.settle() instanceof ForgotPasswordActivity);
    }

    @Test
    public void changesTheAddress() throws Exception {
        Accounts.register(backend.server(), "ann@example.com", false);
        open("ann@example.com", LoginActivityTest.PASSWORD).findViewById(R.id.change).performClick();
        Activity change = driver.settle();

        ((TextView) change.findViewById(R.id.input_email)).setText("ann.lee@example.com");
        change.findViewById(R.id.change).performClick();

        Activity confirm = driver.settle();
        // The change returns to a confirmation screen for the new address. That address is still
        // unconfirmed and has had one mail sent to it.
        assertTrue(confirm instanceof ConfirmMailActivity);
        assertTrue(AppDriver.visibleTexts(confirm).toString().contains("ann.lee@example.com"));
        assertFalse(backend.server().isConfirmed("ann.lee@example.com"));
        assertEquals(1, backend.server().mailsTo("ann.lee@example.com").size());
    }

    @Test
    public void aRefusedChangeKeepsTheCurrentAddress() throws Exception {
        Accounts.register(backend.server(), "ann@example.com", false);
        // bob's address is already taken, so changing ann's address to it is refused.
        Accounts.register(backend.server(), "bob@example.com", false);
        open("ann@example.com", LoginActivityTest.PASSWORD).findViewById(R.id.change).performClick();
        Activity change = driver.settle();
        TextView input = change.findViewById(R.id.input_email);

        input.setText("bob@example.com");
        change.findViewById(R.id.change).performClick();
        driver.settle();
        // Typing the current address again leaves the change button off, since there is nothing to
        // change.
        input.setText("ann@example.com");

        assertFalse(change.findViewById(R.id.change).isEnabled());
    }

    /** The confirmation screen as registering opens it, for an address and password. */
    private AppCompatActivity open(String email, String password) {
        // The welcome screen from a fresh launch serves as the caller.
        Activity welcome = driver.launchFromLauncher();
        UserData user = new UserData();
        user.setFirstName("Ann");
        user.setEmail(email);
        user.setPassword(password);
        ConfirmMailActivity.startForResult(welcome, user, false, true);
        return (AppCompatActivity) driver.settle();
    }
}
