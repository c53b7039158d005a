/*
 * Runs a one-kilometre distance training from row 5 of the distances tab, with the Outdoors rule
 * playing time and movement. The first test checks the announcements, the workout service, the
 * vibration, the post-run screen and what is saved on the server. A second run is saved while the
 * server is down, and its personal-best mark is checked on the profile. A third test presses back
 * before the run screen has loaded.
 */
package com.dranolio.running.runningtool.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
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
public class DistanceRunTest {

    private static final String EMAIL = "bea@example.com";

    @Rule public final Backend backend = new Backend();
    @Rule public final Outdoors outdoors = new Outdoors();
    private final AppDriver driver = new AppDriver();

    @Test
    public void aKilometreRunStopsAtItsDistanceAndIsSavedAsPersonalBest() throws Exception {
        startTheKilometre();
        Activity run = driver.settle();
        assertTrue(run instanceof DistanceRunActivity);
        // Six seconds of standing come before any movement, and after them the workout service is
        // running.
        outdoors.stand(6);
        assertTrue(WorkoutService.isServiceRunning());
        // Two legs of 600 m in 150 s each make 1200 m. The first-quarter announcement is heard
        // after the first leg, and the second leg passes the 1000 m target, which ends the run
        // without any tap.
        outdoors.run(600, 150);
        assertTrue(outdoors.played(Announcements.DISTANCE_FIRST_QUARTER.getFile()));
        outdoors.run(600, 150);
        Activity result = driver.settle();
        assertTrue(result instanceof PostRunActivity);
        assertFalse(WorkoutService.isServiceRunning());
        assertTrue(outdoors.played(Announcements.WORKOUT_COMPLETE_PERSONAL_BEST.getFile()));
        assertEquals(375, shadowOf((Vibrator) run.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // The post-run screen shows 42 points. The saved run carries the same 42, a distance of
        // 1000 m rather than the 1200 m covered, and the personal-best flag.
        assertTrue(AppDriver.visibleTexts(result).contains("42"));
        result.findViewById(R.id.save_run).performClick();
        driver.settle();
        JsonObject saved = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        assertEquals(1000, saved.get("distance").getAsInt());
        assertEquals(42, saved.get("points").getAsInt());
        assertTrue(saved.get("is_personal_best").getAsBoolean());
    }

    /** Saved without a connection, the run is kept as the personal best that the screen showed. */
    @Test
    public void aPersonalBestSavedOfflineIsKeptAsPersonalBest() throws Exception {
        Activity training = startTheKilometre();
        driver.settle();
        outdoors.stand(6);
        // Here 1200 m are covered in one 300 s leg, and the server is stopped before the save
        // button is pressed.
        outdoors.run(1200, 300);
        Activity result = driver.settle();
        backend.server().stop();
        result.findViewById(R.id.save_run).performClick();
        driver.settle();

        // The profile is reached through the training screen's drawer. Row 1 of its list is the
        // saved run, and that row's time text must carry the star drawable in the start position,
        // which is index 0 of its compound drawables.
        Activity profile = Tap.drawer(training, NavigationItem.PROFILE, driver);
        ViewGroup row = (ViewGroup) ((RecyclerView) profile.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(1).itemView;
        // The row's time shows the icon of a personal best with a star.
        TextView time = (TextView) ((ViewGroup) row.getChildAt(2)).getChildAt(1);
        assertEquals(R.drawable.star_pb_time_dark, shadowOf(time.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /** Logs in, opens the kilometre (row 5 of the distances tab) and taps start; returns the training screen. */
    private Activity startTheKilometre() throws Exception {
        LoggedIn.register(backend.server(), EMAIL);
        Activity training = LoggedIn.login(driver, EMAIL);
        outdoors.takeClock();
        Tap.row(training, TrainingActivity.TAB_DISTANCES, 5, driver);
        driver.settle();
        outdoors.stand(2);
        driver.current().findViewById(R.id.startTraining).performClick();
        return training;
    }

    @Test
    public void backBeforeTheRunHasLoadedClosesTheScreen() {
        // The run screen is started straight from its start bundle for item 5, and back is pressed
        // before any settle, so nothing has loaded yet.
        Activity run = driver.start(new Intent(driver.application(), DistanceRunActivity.class)
                .putExtras(DistanceRunActivity.createStartBundle(5, 0, PointInformation.NOT_SET_DEFAULT)));
        run.onBackPressed();
        assertTrue(run.isFinishing());
    }
}
