/*
 * Runs the workout from row 1 of the workouts tab through its warm-up, eight rounds and the
 * post-workout screen, then checks the saved name and rounds. A second test starts a workout
 * screen from its bundle, presses back, declines the cancel, and skips to the end to check the
 * saved star. The Outdoors rule supplies time and movement and records the announcements heard.
 */
package com.dranolio.running.runningtool.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.runningtool.prestart.WorkoutWarmUpActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.LoggedIn;
import com.dranolio.running.testing.Outdoors;
import com.dranolio.running.testing.Tap;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WorkoutRunTest {

    private static final String EMAIL = "cid@example.com";

    @Rule public final Backend backend = new Backend();
    @Rule public final Outdoors outdoors = new Outdoors();
    private final AppDriver driver = new AppDriver();

    @Test
    public void eightBy200WithWarmUpRunsItsStepsAndIsSaved() throws Exception {
        LoggedIn.register(backend.server(), EMAIL);
        Activity training = LoggedIn.login(driver, EMAIL);
        outdoors.takeClock();
        Tap.row(training, TrainingActivity.TAB_WORKOUTS, 1, driver);
        // Row 1 opens a screen whose start button leads to a second screen with its own start
        // button. After two seconds of standing, that second button opens the warm-up.
        driver.settle().findViewById(R.id.startTraining).performClick();
        driver.settle();
        outdoors.stand(2);
        driver.current().findViewById(R.id.startTraining).performClick();
        Activity warmUp = driver.settle();
        assertTrue(warmUp instanceof WorkoutWarmUpActivity);
        assertTrue(outdoors.played(Announcements.StaticAnnouncementSound.WarmupFifteenMin.getFile()));

        // Skipped, the warm-up tells no more of its minutes.
        warmUp.findViewById(R.id.coach_instruction_skip).performClick();
        // After skip, six minutes pass on the main looper without the ten-minutes-left pause
        // announcement.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertFalse(outdoors.played(Announcements.StaticAnnouncementSound.PauseTenMinLeft.getFile()));

        warmUp.findViewById(R.id.coach_instruction_start).performClick();
        Activity workout = driver.settle();
        assertTrue(workout instanceof WorkoutActivity);
        outdoors.stand(6);
        // Each of the 8 rounds is 220 m in 44 s, then 30 s of standing, when the screen shows
        // paused, then 35 s more: 65 s of standing per round in all.
        for (int round = 0; round < 8; round++) {
            outdoors.run(220, 44);
            outdoors.stand(30);
            assertTrue(AppDriver.visibleTexts(workout).toString(), AppDriver.visibleTexts(workout).contains("paused"));
            outdoors.stand(35);
        }
        // The 60-second recover announcement and the count-down are heard. The last round leads to
        // PostWorkoutActivity, whose texts include 200 m, Rest and 1 min.
        assertTrue(outdoors.played(Announcements.recover(60).getFile()));
        assertTrue(outdoors.played(Announcements.COUNT_DOWN.getFile()));
        Activity result = driver.settle();
        assertTrue(result instanceof PostWorkoutActivity);
        assertTrue(AppDriver.visibleTexts(result).containsAll(java.util.Arrays.asList("200 m", "Rest", "1 min")));
        result.findViewById(R.id.save_run).performClick();
        driver.settle();
        JsonObject saved = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        assertEquals("Eight by 200", saved.get("name").getAsString());
        assertEquals(8, saved.getAsJsonArray("completed_rounds").size());
    }

    @Test
    public void backDuringTheWorkoutLosesTheStarEvenWhenTheCancelIsDeclined() throws Exception {
        LoggedIn.register(backend.server(), EMAIL);
        LoggedIn.login(driver, EMAIL);
        outdoors.takeClock();
        // The workout screen is started directly from its start bundle for item 1, without the
        // pre-start screens.
        Activity workout = driver.start(new Intent(driver.application(), WorkoutActivity.class)
                .putExtras(WorkoutActivity.createStartBundle(1, 0, PointInformation.NOT_SET_DEFAULT)));
        driver.settle();
        outdoors.stand(6);
        workout.onBackPressed();
        outdoors.deliver();
        // The cancel dialog is declined with its negative button, so the workout goes on.
        Tap.dialog(workout, CancelDialogFragment.DIALOG_TAG, AlertDialog.BUTTON_NEGATIVE);
        outdoors.deliver();
        // Presses the toolbar's skip item, at most 20 times, until the screen finishes. The saved
        // run then has has_star false even though the cancel was declined.
        for (int step = 0; step < 20 && !workout.isFinishing(); step++) {
            ((Toolbar) workout.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.skip, 0);
            outdoors.deliver();
        }
        driver.settle().findViewById(R.id.save_run).performClick();
        driver.settle();
        assertFalse(backend.server().completed(EMAIL).get(0).getAsJsonObject().get("has_star").getAsBoolean());
    }
}
