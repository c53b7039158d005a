/*
 * Tests manual logging. ManualLoggingActivity is reached from the add_logging toolbar item of a
 * pre-start or pre-workout screen, or started directly. Values are set through picker dialogs, and
 * saving posts one completed entry to the Backend rule's server. Before each test an account is
 * logged in and the app launched. Successful saves end on the sharing screen and raise the
 * completed-trainings counter in the app's preferences. Refused saves show an error whose OK
 * leaves for the training screen. The static helpers find the dialog of a DialogFragment, set its
 * number pickers and press its positive button, idling the main looper around each tap.
 */
package com.dranolio.running.runningtool.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ManualLoggingActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();
    private static final String EMAIL = "logger@example.com";

    @Before
    public void logIn() throws Exception {
        TestAccount.loggedIn(backend.server(), EMAIL);
        // Launched once here so the later screens start inside a running, logged-in app.
        driver.launchFromLauncher();
    }

    @Test
    public void freeRunNeedsADurationThenIsPostedSharedAndCounted() {
        AppCompatActivity log = fromMenu(new Intent(driver.application(), PreStartActivity.class)
                .putExtra(PreStartActivity.TRAINING_TYPE, PreStartActivity.TYPE_FREE_RUN)
                .putExtra(PreStartActivity.TRAINING_NAME, "Free run")
                .putExtra(PreStartActivity.TRAINING_POINTS, PointInformation.NOT_SET_DEFAULT));
        // Saving without a duration is refused with a toast and posts nothing; onlyEntry later
        // finds exactly one entry.
        log.findViewById(R.id.manual_logging_save).performClick();
        assertEquals(log.getString(R.string.fl_mob_run_manual_logging_error), ShadowToast.getTextOfLatestToast());

        // 25 min 30 s is posted as 25 × 60 + 30 = 1530 seconds.
        pick(log, R.id.manual_logging_duration_value, R.id.dialog_number_picker_minute, 25, R.id.dialog_number_picker_second, 30);
        // 5 km plus meter value 2 gives 5200 m, so each meter step is 100 m.
        pick(log, R.id.manual_logging_distance_value, R.id.dialog_number_picker_km, 5, R.id.dialog_number_picker_meter, 2);
        log.findViewById(R.id.manual_logging_save).performClick();

        assertTrue(driver.settle() instanceof DranolioSharingActivity);
        JsonObject entry = onlyEntry();
        assertEquals("CompletedFreeRun", entry.get("type").getAsString());
        assertEquals(1530, entry.get("time").getAsInt());
        assertEquals(5200, entry.get("distance").getAsInt());
        // The local counter of completed trainings rose by one.
        assertEquals(1, completedCount());
    }

    /** Also: on an earlier day with today's day of the month, the time is not capped at now. */
    @Test
    public void distanceRunOnAnEarlierDateAndTimeIsPosted() {
        AppCompatActivity log = fromMenu(new Intent(driver.application(), PreStartActivity.class)
                .putExtra(PreStartActivity.EXTRA_ID, 3)
                .putExtra(PreStartActivity.TRAINING_TYPE, PreStartActivity.TYPE_DISTANCE)
                .putExtra(PreStartActivity.TRAINING_NAME, "400 m")
                .putExtra(PreStartActivity.TRAINING_POINTS, PointInformation.NOT_SET_DEFAULT));
        // 1 min 20 s is posted as 80 seconds.
        pick(log, R.id.manual_logging_duration_value, R.id.dialog_number_picker_minute, 1, R.id.dialog_number_picker_second, 20);
        Calendar day = Calendar.getInstance();
        // One month back keeps today's day of the month, the case where the time must not be
        // capped.
        day.add(Calendar.MONTH, -1);
        // Span 0 of the date text opens the date picker, span 1 the time picker.
        dateOrTimeSpan(log, 0);
        DatePicker datePicker = shownDialog(log).findViewById(R.id.date_picker);
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        confirm(log);
        dateOrTimeSpan(log, 1);
        NumberPicker hour = shownDialog(log).findViewById(R.id.dialog_number_picker_hour);
        // For an earlier date the hour picker offers the full day, up to 23.
        assertEquals(23, hour.getMaxValue());
        hour.setValue(23);
        ((NumberPicker) shownDialog(log).findViewById(R.id.dialog_number_picker_minute)).setValue(45);
        confirm(log);
        log.findViewById(R.id.manual_logging_save).performClick();

        assertTrue(driver.settle() instanceof DranolioSharingActivity);
        JsonObject entry = onlyEntry();
        assertEquals("CompletedDistanceRun", entry.get("type").getAsString());
        // 400 m is the distance of training 3, since no distance was picked.
        assertEquals(400, entry.get("distance").getAsInt());
        assertEquals(80, entry.get("time").getAsInt());
        Calendar at = Calendar.getInstance();
        // completed_at is in seconds, hence the factor of 1000.
        at.setTimeInMillis(entry.get("completed_at").getAsLong() * 1000);
        assertEquals(day.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
    }

    @Test
    public void workoutWithATimeForEachRoundIsPosted() {
        AppCompatActivity log = fromMenu(new Intent(driver.application(), PreWorkoutActivity.class)
                .putExtra(PreWorkoutActivity.EXTRA_WORKOUT_ID, 3)
                .putExtra(PreWorkoutActivity.TRAINING_NAME, "Tempo pair"));
        ViewGroup rows = log.findViewById(R.id.manual_logging_workout_steps_container);
        // Workout 3 has two steps, one row each.
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < 2; i++) {
            rows.getChildAt(i).findViewById(R.id.manual_logging_step_value).performClick();
            ShadowLooper.idleMainLooper();
            ((NumberPicker) shownDialog(log).findViewById(R.id.dialog_number_picker_minute)).setValue(2 + i);
            confirm(log);
        }
        log.findViewById(R.id.manual_logging_save).performClick();

        assertTrue(driver.settle() instanceof DranolioSharingActivity);
        JsonObject entry = onlyEntry();
        assertEquals("CompletedWorkout", entry.get("type").getAsString());
        JsonArray rounds = entry.getAsJsonArray("completed_rounds");
        assertEquals(120, rounds.get(0).getAsJsonObject().get("time").getAsInt());
        assertEquals(180, rounds.get(1).getAsJsonObject().get("time").getAsInt());
        assertEquals(1, completedCount());
    }

    /** A 400 (a run the backend doesn't know) shows the error; OK refreshes and leaves for the workouts tab. */
    @Test
    public void refusedUploadShowsTheErrorAndLeaves() {
        AppCompatActivity log = saveUnknownRun();

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(log.getString(R.string.fl_and_run_error_already_exists_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity next = driver.settle();
        assertTrue(next instanceof TrainingActivity);
        // The training screen is asked, through EXTRA_SELECT_TAB, to open on the workouts tab.
        assertEquals(TrainingActivity.TAB_WORKOUTS, next.getIntent().getIntExtra(TrainingActivity.EXTRA_SELECT_TAB, -1));
        // Nothing stored on the server and the local counter unchanged.
        assertEquals(0, backend.server().completed(EMAIL).size());
        assertEquals(0, completedCount());
    }

    /** The same 400 with the connection lost before OK: the refresh fails and the screen still leaves. */
    @Test
    public void refusedUploadLeavesWhenTheRefreshFails() {
        saveUnknownRun();

        // Stopping the server makes the refresh after OK fail.
        backend.server().stop();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(driver.settle() instanceof TrainingActivity);
        // A crash (uncaught exception) leaves the crash reporter's note in the app's files.
        assertFalse(new File(driver.application().getFilesDir(), "crashlytics_crashed").exists());
    }

    /** Logs 3 minutes of a distance run that the backend doesn't know (999) and saves it. */
    private AppCompatActivity saveUnknownRun() {
        // Started directly with unit 999, which the server refuses with 400.
        driver.start(new Intent(driver.application(), ManualLoggingActivity.class)
                .putExtra(ManualLoggingActivity.TRAINING_TYPE, ManualLoggingActivity.TYPE_DISTANCE)
                .putExtra(ManualLoggingActivity.UNIT_ID, 999));
        AppCompatActivity log = (AppCompatActivity) driver.settle();
        pick(log, R.id.manual_logging_duration_value, R.id.dialog_number_picker_minute, 3);
        log.findViewById(R.id.manual_logging_save).performClick();
        // Settles so the refused upload and its error dialog are in place for the caller.
        driver.settle();
        return log;
    }

    private AppCompatActivity fromMenu(Intent screen) {
        driver.start(screen);
        Toolbar toolbar = driver.settle().findViewById(R.id.toolbar);
        // performIdentifierAction fires the menu item as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.add_logging, 0);
        Activity log = driver.settle();
        assertTrue(log instanceof ManualLoggingActivity);
        return (AppCompatActivity) log;
    }

    /** Taps the value, sets the pickers of the dialog that opens (id, value, ...) and confirms. */
    private static void pick(AppCompatActivity log, int valueId, int... pickers) {
        // Idles before the tap so earlier dialogs have closed, and after it so the new dialog
        // fragment is added.
        ShadowLooper.idleMainLooper();
        log.findViewById(valueId).performClick();
        ShadowLooper.idleMainLooper();
        // pickers holds pairs of (picker id, value). An odd length throws on the missing last
        // value.
        for (int i = 0; i < pickers.length; i += 2) {
            ((NumberPicker) shownDialog(log).findViewById(pickers[i])).setValue(pickers[i + 1]);
        }
        confirm(log);
    }

    private static void dateOrTimeSpan(AppCompatActivity log, int index) {
        TextView date = log.findViewById(R.id.manual_logging_date_value);
        ((Spanned) date.getText()).getSpans(0, date.length(), ClickableSpan.class)[index].onClick(date);
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog shownDialog(AppCompatActivity log) {
        // Returns the dialog of the first DialogFragment in the manager that has one. Fragments
        // without a dialog are skipped, and it throws when none has one.
        for (android.support.v4.app.Fragment fragment : log.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        throw new AssertionError("no dialog shows");
    }

    private static void confirm(AppCompatActivity log) {
        shownDialog(log).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the choice is applied and the dialog removed before the next lookup.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Asserts exactly one completed entry on the server and returns it.
     */
    private JsonObject onlyEntry() {
        JsonArray completed = backend.server().completed(EMAIL);
        assertEquals(1, completed.size());
        return completed.get(0).getAsJsonObject();
    }

    private int completedCount() {
        // The file, key and default must match the app's. The default 0 is read when nothing has
        // been counted yet.
        return driver.application().getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE)
                .getInt("number of completed trainings", 0);
    }
}
