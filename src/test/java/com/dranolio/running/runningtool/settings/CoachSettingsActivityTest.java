/*
 * Checks the coach settings screen for a user with the coach claim. It covers the end date shown,
 * changing the training goal through its dialog with what reaches the backend, and a restore of
 * purchases that finds none. A second case starts with no coach settings at the backend and shows
 * that choosing a goal neither posts settings nor closes the screen.
 */
package com.dranolio.running.runningtool.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.R;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;
import com.dranolio.running.util.DateUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoachSettingsActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** Restoring with the billing stand-in finds nothing bought: nothing is posted and nothing fails. */
    @Test
    public void goalIsChangedAndPostedEndDateShownRestoreFindsNothing() throws Exception {
        String email = "settings@example.com";
        // Settings are posted before the screen opens, with goal speed, so the screen starts from
        // a known goal.
        TestAccount.loggedIn(backend.server(), email).post("running/api/v2/users/me/coach/settings",
                "{\"fitness_level\":2,\"running_experience\":1,\"goal\":\"speed\"}");
        Activity coach = open(email);
        SimpleDateFormat plain = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        plain.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 30L makes the product a long: 30 days is 2,592,000,000 ms, past Integer.MAX_VALUE, so
        // int arithmetic would wrap. The expected date is that moment as yyyy-MM-dd in UTC, then
        // put into the user's date format.
        String endDate = plain.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        List<String> texts = AppDriver.visibleTexts(coach);
        assertTrue(texts.toString(), texts.contains(DateUtil.formatPlainDateToUserLocaleDateFormat(endDate)));
        assertTrue(texts.contains(coach.getString(R.string.fl_mob_run_coach_setup_your_goal_speed)));

        chooseEndurance(coach);
        assertEquals("endurance", backend.server().coachSettings(email).get("goal").getAsString());
        assertTrue(AppDriver.visibleTexts(coach).contains(coach.getString(R.string.fl_mob_run_coach_setup_your_goal_endurance)));

        coach.findViewById(R.id.settings_coach_restore).performClick();
        driver.settle();
        assertEquals(0, backend.server().purchases().size());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** A coach without settings at the stand-in has no levels to keep: a chosen goal sends nothing. */
    @Test
    public void goalWithoutSettingsSendsNothing() throws Exception {
        String email = "nosettings@example.com";
        TestAccount.loggedIn(backend.server(), email);
        Activity coach = open(email);
        chooseEndurance(coach);
        assertFalse(coach.isFinishing());
        assertNull(backend.server().coachSettings(email));
    }

    /** The coach settings from the general settings, for a coach. */
    private Activity open(String email) {
        // The claim is granted before the app launches, and the general settings are then started
        // directly by intent rather than through the drawer.
        backend.server().grantCoachClaim(email);
        driver.launchFromLauncher();
        driver.start(new Intent(driver.application(), GeneralSettingsActivity.class));
        // Settling returns the activity in front, here the general settings, whose coach row is
        // tapped.
        driver.settle().findViewById(R.id.settings_coach).performClick();
        Activity coach = driver.settle();
        assertTrue(coach instanceof CoachSettingsActivity);
        return coach;
    }

    private void chooseEndurance(Activity coach) {
        coach.findViewById(R.id.settings_coach_focus_value).performClick();
        // Settling shows the goal dialog so its fragment can be found by tag; the second settle
        // lets the choice reach the backend.
        driver.settle();
        DialogFragment goals = (DialogFragment) ((AppCompatActivity) coach).getSupportFragmentManager()
                .findFragmentByTag("coach_goal_dialog");
        goals.getDialog().findViewById(R.id.goal_endurance).performClick();
        driver.settle();
    }
}
