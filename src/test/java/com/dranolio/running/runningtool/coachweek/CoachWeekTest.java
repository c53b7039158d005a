/*
 * Tests the coach tab of the training screen across a week: no claim, starting a week through the
 * day picker, surviving a turn, following its days, and finishing it to open the next week's hell
 * day. Each test starts from an account logged in on the Backend rule's server with coach settings
 * posted. Tests that need the coach grant the claim, and where they need an existing week they
 * post one directly. Fragments are found by type in the support fragment manager, and the week's
 * list is read from CoachWeekFragment's view.
 */
package com.dranolio.running.runningtool.coachweek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.purchase.CoachPurchaseFragment;
import com.dranolio.running.runningtool.navigation.CoachStartFragment;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoachWeekTest {

    private static final String EMAIL = "coach@example.com";

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();
    /**
     * Set in coachSetUp and used to post as the account.
     */
    private TestAccount user;

    @Before
    public void coachSetUp() throws Exception {
        user = TestAccount.loggedIn(backend.server(), EMAIL);
        user.post("running/api/v2/users/me/coach/settings", "{\"fitness_level\":2,\"running_experience\":2,\"goal\":\"fitness\"}");
    }

    /** Without a claim the stand-in answers 402, which the app takes as an empty week: the tab loads and offers the coach. */
    @Test
    public void withoutClaimTheWeekIsEmpty() {
        Activity training = driver.launchFromLauncher();
        // No retry button: the empty answer is not treated as a failed load.
        assertEquals(View.GONE, training.findViewById(R.id.retry_button).getVisibility());
        assertNotNull(fragment(training, CoachPurchaseFragment.class));
    }

    /** Start: the stand-in's options in the day picker; the chosen week is posted and its page shown. */
    @Test
    public void startWeek() {
        Activity training = openDayPicker();
        DaySelectorDialog picker = fragment(training, DaySelectorDialog.class);
        NumberPicker days = picker.getDialog().findViewById(R.id.days_picker);
        // The picker range 2 to 4 comes from the server's options. 3 is chosen and confirmed.
        assertEquals(2, days.getMinValue());
        assertEquals(4, days.getMaxValue());
        days.setValue(3);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity week = driver.settle();

        // Three chosen days yield three days in the posted week, shown as five rows.
        assertEquals(3, backend.server().currentCoachWeek(EMAIL).getAsJsonArray("days").size());
        assertEquals(5, rows(week).getAdapter().getItemCount());
    }

    /** Turned while the day picker shows, the screen comes back without it, and start offers it again. */
    @Test
    public void turnedWhileThePickerShowsStartsAgain() {
        Activity training = openDayPicker();
        // The recreated screen after turning is used from here on, since the old instance is gone.
        Activity turned = driver.turn();
        driver.settle();
        // The recreated screen must not bring the picker back.
        assertNull(fragment(turned, DaySelectorDialog.class));
        fragment(turned, CoachStartFragment.class).getView().findViewById(R.id.start_button).performClick();
        driver.settle();
        assertTrue(fragment(turned, DaySelectorDialog.class).getDialog().isShowing());
    }

    /** Follow: a day's run opens its pre-start screen, a day's workout its pre-workout screen. */
    @Test
    public void followWeek() throws Exception {
        backend.server().grantCoachClaim(EMAIL);
        // Posting the week directly skips the picker. Two training days give four rows.
        user.post("running/api/v2/users/me/coach/weeks", "{\"training_days\":2}");
        RecyclerView rows = rows(driver.launchFromLauncher());
        assertEquals(4, rows.getAdapter().getItemCount());
        // In this week row 1 is a run and row 2 a workout, so they open different screens.
        rows.getChildAt(1).performClick();
        assertTrue(driver.settle() instanceof PreStartActivity);
        // Finishing the pre-start screen returns to the training screen, whose list rows are
        // tapped again.
        driver.current().finish();
        driver.settle();
        rows.getChildAt(2).performClick();
        assertTrue(driver.settle() instanceof PreWorkoutActivity);
    }

    /**
     * Finish: every day done and the time come, the footer completes the week on the stand-in and
     * offers the next one (a hell-day week: its message); that week's hell day lists its trainings.
     */
    @Test
    public void finishWeekThenOpenTheHellDay() throws Exception {
        backend.server().grantCoachClaim(EMAIL);
        // A week duration of 0 makes the week's time already over, so only its trainings need
        // completing.
        backend.server().setCoachWeekDuration(0);
        user.post("running/api/v2/users/me/coach/weeks", "{\"training_days\":2}");
        // Completion times start an hour back and rise by a second each, so all lie in the past
        // and in order: the first at now-3600, the next at now-3599.
        int at = (int) (System.currentTimeMillis() / 1000) - 3600;
        for (JsonElement day : backend.server().currentCoachWeek(EMAIL).getAsJsonArray("days")) {
            for (JsonElement element : day.getAsJsonObject().getAsJsonArray("trainings")) {
                JsonObject unit = element.getAsJsonObject();
                boolean run = unit.get("training_type").getAsString().equals("Run");
                // Each unit is posted to the runs or workouts endpoint by its type, with its
                // training id, 600 seconds and its unit id, which ties the completion to that day
                // of the week.
                user.post("running/api/v2/users/me/completed/" + (run ? "runs" : "workouts"),
                        "{\"" + (run ? "run_id" : "workout_id") + "\":" + unit.get("training_id") + ",\"time\":600"
                                + ",\"completed_at\":" + at++ + ",\"training_unit_id\":" + unit.get("id") + "}");
            }
        }
        Activity training = driver.launchFromLauncher();
        RecyclerView rows = rows(training);
        // The last row is the footer. Tapping it completes the week and opens the picker for the
        // next one.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        driver.settle();
        DaySelectorDialog next = fragment(training, DaySelectorDialog.class);
        assertEquals(training.getString(R.string.fl_mob_run_coachweek_start_helldays_message),
                ((TextView) next.getDialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) next.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity week = driver.settle();
        // Confirming posts week 2 on the server.
        assertEquals(2, backend.server().currentCoachWeek(EMAIL).get("week_number").getAsInt());

        rows = rows(week);
        // Row 3 of week 2 is its hell day, whose screen lists three trainings.
        rows.getChildAt(3).performClick();
        Activity hellDay = driver.settle();
        assertTrue(hellDay instanceof CoachWeekHellDayActivity);
        assertEquals(3, ((RecyclerView) hellDay.findViewById(R.id.recyclerview)).getChildCount());
    }

    /** A coach without a week taps start: the day picker opens over the coach tab. */
    private Activity openDayPicker() {
        // A claim but no posted week leaves the coach start page on the tab.
        backend.server().grantCoachClaim(EMAIL);
        Activity training = driver.launchFromLauncher();
        fragment(training, CoachStartFragment.class).getView().findViewById(R.id.start_button).performClick();
        driver.settle();
        return training;
    }

    private static RecyclerView rows(Activity training) {
        return fragment(training, CoachWeekFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first fragment of the type directly in the support fragment manager, or null.
     * Tests use the null to assert absence.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
