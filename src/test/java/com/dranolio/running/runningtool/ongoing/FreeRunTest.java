package com.dranolio.running.runningtool.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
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

@RunWith(RobolectricTestRunner.class)
public class FreeRunTest {

    private static final String EMAIL = "ann@example.com";

    @Rule public final Backend backend = new Backend();
    @Rule public final Outdoors outdoors = new Outdoors();
    private final AppDriver driver = new AppDriver();

    @Test
    public void aFreeRunIsTrackedEndedAndSaved() throws Exception {
        LoggedIn.register(backend.server(), EMAIL);
        Activity training = LoggedIn.login(driver, EMAIL);
        outdoors.takeClock();
        Tap.row(training, TrainingActivity.TAB_DISTANCES, 0, driver);
        Activity preStart = driver.settle();
        assertTrue(preStart instanceof PreStartActivity);
        outdoors.stand(2);
        preStart.findViewById(R.id.startTraining).performClick();
        Activity run = driver.settle();
        assertTrue(run instanceof FreeRunActivityOld);

        outdoors.stand(6);
        assertTrue(outdoors.played(R.raw.before_run_countdown));
        WorkoutService service = (WorkoutService) outdoors.service(WorkoutService.class);
        assertEquals(FreeRunActivityOld.class.getName(), shadowOf(shadowOf(service).getLastForegroundNotification()
                .contentIntent).getSavedIntent().getComponent().getClassName());
        outdoors.run(1100, 400);
        assertTrue(AppDriver.visibleTexts(run).toString(), AppDriver.visibleTexts(run).contains("06:40"));
        assertTrue(outdoors.played(R.raw.during_run_current_time));

        run.findViewById(R.id.end_run).performClick();
        outdoors.deliver();
        Tap.dialog(run, "end_run", AlertDialog.BUTTON_POSITIVE);
        outdoors.deliver();
        Activity result = driver.settle();
        assertTrue(result instanceof PostRunActivity);
        assertFalse(WorkoutService.isServiceRunning());

        result.findViewById(R.id.save_run).performClick();
        driver.settle();
        JsonObject saved = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        assertEquals(400, saved.get("time").getAsInt());
        assertEquals(1100, saved.get("distance").getAsInt(), 30);
    }
}
