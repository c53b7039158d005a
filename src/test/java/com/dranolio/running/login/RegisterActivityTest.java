/*
 * Drives e-mail registration end to end under Robolectric: AppDriver launches and settles screens,
 * and the Backend rule's server is queried at the end for the stored account. The one test fills
 * the form, passes the terms screen (opening and closing the privacy page), subscribes on the
 * newsletter screen, and lands on the confirm-mail screen. The static helpers showWindow,
 * pickGender and clickLink keep no state and are package-visible for reuse. showWindow and
 * pickGender idle the main looper after acting, so posted work has run before the next step.
 */
package com.dranolio.running.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.activities.HtmlResourceActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.LoggedIn;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Registering with e-mail, from the launcher: the form, the terms, the newsletter, the confirmation screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A new Backend per test. Its server() later answers user() and isConfirmed() for the
     * registered address.
     */
    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void registersAnUnconfirmedAccountWithTheNewsletter() throws Exception {
        // Register is opened from the launcher screen. The cast that follows is needed because
        // pickGender uses the support fragment manager.
        driver.launchFromLauncher().findViewById(R.id.register).performClick();
        AppCompatActivity register = (AppCompatActivity) driver.settle();
        // The window must be visible when the e-mail button is tapped, or the layout transition
        // that reveals the form does not run.
        showWindow(register, true);
        // The first tap on email_button opens the form. The second tap, further down, submits it.
        register.findViewById(R.id.email_button).performClick();
        // Advances the main looper's clock by one second, so the transition's delayed steps finish
        // before the fields are filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Hidden again before typing, since only the transition needed the window shown.
        showWindow(register, false);
        text(register, R.id.input_first_name, "Ann");
        text(register, R.id.input_last_name, "Lee");
        text(register, R.id.input_email, "ann@example.com");
        text(register, R.id.input_password, LoggedIn.PASSWORD);
        // Index 1 is the second item, female, which reaches the server as gender "f".
        pickGender(register, 1);

        register.findViewById(R.id.email_button).performClick();
        Activity terms = driver.settle();
        assertTrue(terms instanceof TCAgreementActivity);
        // The privacy link is a span inside the agreement text, so it is found by its visible
        // label rather than by a view id.
        clickLink((TextView) terms.findViewById(R.id.tcAgreementPrivacyPolicy),
                terms.getString(R.string.fl_mob_run_register_privacy_policy));
        Activity privacy = driver.settle();
        assertTrue(privacy instanceof HtmlResourceActivity);
        // Finishing the privacy page returns to the terms screen, which the next settle() hands
        // back for the agree tap.
        privacy.finish();
        driver.settle().findViewById(R.id.tcAgreementAgree).performClick();
        Activity newsletter = driver.settle();
        assertTrue(newsletter instanceof NewsletterActivity);
        assertEquals("Ann", ((TextView) newsletter.findViewById(R.id.user_name)).getText().toString());
        newsletter.findViewById(R.id.newsletter_subscribe).performClick();

        // Subscribing ends on the confirm-mail screen. The server must then hold every form field
        // and emails_allowed true, but the address is not yet confirmed.
        assertTrue(driver.settle() instanceof ConfirmMailActivity);
        JsonObject user = backend.server().user("ann@example.com");
        assertEquals("Ann", user.get("first_name").getAsString());
        assertEquals("Lee", user.get("last_name").getAsString());
        assertEquals("f", user.get("gender").getAsString());
        assertTrue(user.get("emails_allowed").getAsBoolean());
        assertFalse(backend.server().isConfirmed("ann@example.com"));
    }

    /**
     * Shows or hides the screen's window as the system does (Robolectric leaves it hidden), so
     * that the layout transition that opens the e-mail form runs.
     */
    static void showWindow(Activity activity, boolean shown) throws Exception {
        // getViewRootImpl and dispatchAppVisibility are hidden framework methods, so they are
        // reached by reflection. dispatchAppVisibility delivers the visibility change the system
        // would send.
        Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, shown);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the whole text at once rather than typing it key by key.
     */
    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the gender picker, picks the item at the index (male, female, neutral) and closes it. */
    static void pickGender(AppCompatActivity activity, int index) {
        // The click shows the picker as a dialog fragment, which is only added after the main
        // looper runs.
        activity.findViewById(R.id.input_gender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GenderPickerDialog.TAG);
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // Passing the index as both position and id selects that row as a tap would. dismiss then
        // closes the dialog explicitly.
        dialog.getListView().performItemClick(null, index, index);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(view);
                return;
            }
        }
        // No span matched. The error names the label and the whole text.
        throw new AssertionError("no link " + label + " in " + text);
    }
}
