package com.dranolio.running.runningtool.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataSettingsActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** Name, e-mail, gender, units, height and weight changed on the screen reach the profile when saved. */
    @Test
    public void savedChangesReachTheProfile() throws Exception {
        AppCompatActivity personal = open();
        assertTrue(personal instanceof PersonalDataSettingsActivity);

        // Row 1 of the gender list and row 1 of the unit list come back below as gender "f" and
        // system "imperial".
        pick(personal, R.id.personal_data_gender_value, 1);
        pick(personal, R.id.personal_data_unit_value, 1);
        personal.findViewById(R.id.personal_data_height_value).performClick();
        // DialogFragment.show commits a fragment transaction that runs on the main looper, so
        // without idling, dialog() would still find nothing.
        ShadowLooper.idleMainLooper();
        ((NumberPicker) dialog(personal).findViewById(R.id.dialog_number_picker_main)).setValue(1);
        ((NumberPicker) dialog(personal).findViewById(R.id.dialog_number_picker_sec)).setValue(80);
        // With the main picker at 1 and the second at 80, the profile gets height 180 in cm.
        dialog(personal).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        personal.findViewById(R.id.personal_data_weight_value).performClick();
        ShadowLooper.idleMainLooper();
        ((NumberPicker) dialog(personal).findViewById(R.id.dialog_number_picker)).setValue(75);
        dialog(personal).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) personal.findViewById(R.id.personal_data_first_name_value)).setText("Bea");
        ((TextView) personal.findViewById(R.id.personal_data_last_name_value)).setText("Berg");
        ((TextView) personal.findViewById(R.id.personal_data_email_value)).setText("bea@example.com");
        // The save request runs off the main thread, so settle() waits for its answer and the move
        // back to the general settings screen.
        personal.findViewById(R.id.toolbarButton).performClick();

        assertTrue(driver.settle() instanceof GeneralSettingsActivity);
        JsonObject user = backend.server().user("bea@example.com");
        assertEquals("Bea", user.get("first_name").getAsString());
        assertEquals("Berg", user.get("last_name").getAsString());
        assertEquals("f", user.get("gender").getAsString());
        // Choosing imperial changes only measurement_system: height and weight keep the cm and kg
        // units they were picked in.
        assertEquals("imperial", user.get("measurement_system").getAsString());
        assertEquals(180, user.get("height").getAsInt());
        assertEquals("cm", user.get("height_unit").getAsString());
        assertEquals(75, user.get("weight").getAsInt());
        assertEquals("kg", user.get("weight_unit").getAsString());
    }

    /** A weight picked in pounds opens again in pounds, so confirming it keeps and saves pounds. */
    @Test
    public void weightInPoundsOpensAgainInPounds() throws Exception {
        AppCompatActivity personal = open();
        personal.findViewById(R.id.personal_data_weight_value).performClick();
        ShadowLooper.idleMainLooper();
        // Switches the weight dialog to pounds before the picker is set to 170.
        dialog(personal).findViewById(R.id.btn_lb).performClick();
        ((NumberPicker) dialog(personal).findViewById(R.id.dialog_number_picker)).setValue(170);
        dialog(personal).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        personal.findViewById(R.id.personal_data_weight_value).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms the reopened dialog unchanged, so the saved unit is whatever the dialog opened
        // with.
        dialog(personal).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) personal.findViewById(R.id.personal_data_last_name_value)).setText("Berg");
        personal.findViewById(R.id.toolbarButton).performClick();

        assertTrue(driver.settle() instanceof GeneralSettingsActivity);
        JsonObject user = backend.server().user("ann@example.com");
        assertEquals(170, user.get("weight").getAsInt());
        assertEquals("lbs", user.get("weight_unit").getAsString());
    }

    /** With the profile not loaded, the fields and the save button do nothing instead of crashing. */
    @Test
    public void withoutTheProfileTheFieldsAndSaveDoNothing() throws Exception {
        TestAccount.loggedIn(backend.server(), "cid@example.com");
        backend.server().setReachable(false);
        driver.start(new Intent(driver.application(), PersonalDataSettingsActivity.class));
        Activity personal = driver.settle();
        personal.findViewById(R.id.personal_data_gender_value).performClick();
        personal.findViewById(R.id.toolbarButton).performClick();
        ShadowLooper.idleMainLooper();
        // A null here means no dialog fragment is showing, so the gender tap opened nothing.
        assertNull(dialog(personal));
        // The save tap did not leave the screen.
        assertTrue(driver.settle() instanceof PersonalDataSettingsActivity);
    }

    /** The personal data screen, opened from the settings of a logged-in user. */
    private AppCompatActivity open() throws Exception {
        TestAccount.loggedIn(backend.server(), "ann@example.com");
        // Launches the app, opens the drawer's settings entry, then the personal info row.
        Tap.drawer(driver.launchFromLauncher(), NavigationItem.SETTINGS, driver)
                .findViewById(R.id.settings_personal_info).performClick();
        return (AppCompatActivity) driver.settle();
    }

    /** Taps the view, picks the row of its list dialog and closes the dialog. */
    private static void pick(Activity activity, int view, int row) {
        activity.findViewById(view).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = dialog(activity);
        // Both the position and the id passed are the row index.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(row), row, row);
        // dialog() only returns a dialog that is showing, so dismissing here keeps the next lookup
        // from finding this one.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialog(Activity activity) {
        // Returns the first dialog fragment whose dialog is showing, cast to AlertDialog, or null
        // when there is none.
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }
}
