/*
 * Two free runs, each started from row 0 of the distances tab and driven by the Outdoors rule's
 * time and movement. The first checks the countdown, the notification, the shown time, the drawn
 * path and the screen lock, then ends the run through its dialog and compares the saved time,
 * distance and points. The second feeds a linear-acceleration sensor to hold the clock while
 * standing, then ends without saving. The helpers read the run screen's time and map path, and
 * they send taps and touch moves through the window's decor view, so the touches pass the same
 * dispatch as a finger's.
 */
package com.dranolio.running.runningtool.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
        // The foreground notification's content intent is unwrapped to its saved intent, which
        // must point back at FreeRunActivityOld.
        WorkoutService service = (WorkoutService) outdoors.service(WorkoutService.class);
        assertEquals(FreeRunActivityOld.class.getName(), shadowOf(shadowOf(service).getLastForegroundNotification()
                .contentIntent).getSavedIntent().getComponent().getClassName());
        // 1100 m in 400 s shows 06:40 as the run time, since 400 s is 6 min 40 s.
        outdoors.run(1100, 400);
        assertTrue(AppDriver.visibleTexts(run).toString(), AppDriver.visibleTexts(run).contains("06:40"));
        assertTrue(outdoors.played(R.raw.during_run_current_time));
        List<LatLng> path = path(run);
        // The path's latitude span, times 111 195 m per degree, must come within 30 m of the 1100
        // m run.
        assertEquals(1100, 111_195 * (path.get(path.size() - 1).latitude - path.get(0).latitude), 30);

        // While the screen is locked, neither the tap on end run nor the back press may open the
        // end-run dialog or the cancel dialog.
        run.findViewById(R.id.lock).performClick();
        outdoors.second();
        tap(run, run.findViewById(R.id.end_run));
        run.onBackPressed();
        FragmentManager fragments = ((FragmentActivity) run).getSupportFragmentManager();
        assertNull(fragments.findFragmentByTag("end_run"));
        assertNull(fragments.findFragmentByTag(CancelDialogFragment.DIALOG_TAG));
        // A drag of 200 px to the right, starting 10 px inside the slide container's corner,
        // unlocks the screen. A second then passes before end run is tapped.
        View slider = run.findViewById(R.id.slide_container);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        touch(run, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10);
        touch(run, MotionEvent.ACTION_MOVE, at[0] + 210, at[1] + 10);
        touch(run, MotionEvent.ACTION_UP, at[0] + 210, at[1] + 10);
        outdoors.second();
        tap(run, run.findViewById(R.id.end_run));
        // Pending deliveries run before and after the positive button. That button ends the run,
        // which leads to PostRunActivity with the service stopped.
        outdoors.deliver();
        Tap.dialog(run, "end_run", AlertDialog.BUTTON_POSITIVE);
        outdoors.deliver();
        Activity result = driver.settle();
        assertTrue(result instanceof PostRunActivity);
        assertFalse(WorkoutService.isServiceRunning());

        // The points text is taken before saving so that the saved value can be compared to it as
        // the same string.
        String points = ((TextView) result.findViewById(R.id.pointsValue)).getText().toString();
        result.findViewById(R.id.save_run).performClick();
        driver.settle();
        JsonObject saved = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        assertEquals(402, saved.get("time").getAsInt()); // 400 running, 2 locked and unlocked
        assertEquals(1100, saved.get("distance").getAsInt(), 30);
        assertEquals(points, saved.get("points").getAsString()); // the profile's points count what the screen showed
    }

    @Test
    public void autoPauseHoldsTheClockWhileStandingAndDontSaveDropsTheRun() throws Exception {
        // A linear-acceleration sensor is added to the SensorManager shadow so auto-pause has
        // readings to act on. The pause switch on the pre-start screen turns auto-pause on for
        // this run.
        SensorManager sensors = (SensorManager) driver.application().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowOf(sensors).addSensor(accelerometer);
        LoggedIn.register(backend.server(), EMAIL);
        Activity training = LoggedIn.login(driver, EMAIL);
        outdoors.takeClock();
        Tap.row(training, TrainingActivity.TAB_DISTANCES, 0, driver);
        Activity preStart = driver.settle();
        preStart.findViewById(R.id.pauseSwitch).performClick();
        outdoors.stand(2);
        preStart.findViewById(R.id.startTraining).performClick();
        Activity run = driver.settle();
        outdoors.stand(6);
        outdoors.run(100, 30);

        // A reading of magnitude 0.2 marks standing. The time shown six seconds later is kept, and
        // it must not move during ten more seconds.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 0.2f})
                .build(), accelerometer);
        outdoors.stand(6);
        String paused = time(run);
        outdoors.stand(10);
        assertEquals(paused, time(run));
        run.findViewById(R.id.end_run).performClick();
        outdoors.deliver();
        // The negative button closes the end-run dialog without ending the run.
        Tap.dialog(run, "end_run", AlertDialog.BUTTON_NEGATIVE);
        outdoors.stand(10);
        assertEquals(paused, time(run)); // still standing after the dialog is cancelled
        // Fifteen readings of magnitude 13 (9 + 16 + 144 = 169), each followed by 4 m in 1 s,
        // restart the clock. The times are compared as text, which orders them correctly while
        // both keep the same fixed-width form such as 06:40.
        for (int i = 0; i < 15; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3, 4, 12})
                    .build(), accelerometer);
            outdoors.run(4, 1);
        }
        assertTrue(time(run).compareTo(paused) > 0);

        run.findViewById(R.id.end_run).performClick();
        outdoors.deliver();
        Tap.dialog(run, "end_run", AlertDialog.BUTTON_POSITIVE);
        outdoors.deliver();
        Activity result = driver.settle();
        // Back on the post-run screen opens the don't-save dialog. Its positive answer returns to
        // the training screen on the distances tab, and the server keeps no run.
        result.onBackPressed();
        driver.settle();
        Tap.dialog(result, "dont_save_dialog", AlertDialog.BUTTON_POSITIVE);
        Activity back = driver.settle();
        assertTrue(back instanceof TrainingActivity);
        assertEquals(TrainingActivity.TAB_DISTANCES, ((ViewPager) back.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(0, backend.server().completed(EMAIL).size());
    }

    /** The time that the run screen shows. */
    private static String time(Activity run) {
        ViewGroup paceAndTime = (ViewGroup) ((ViewGroup) run.findViewById(R.id.paceTimeContainer)).getChildAt(0);
        return ((TextView) paceAndTime.getChildAt(1)).getText().toString();
    }

    /** The points of the lines on the map (kept by the Play-services stand-in, which draws none). */
    @SuppressWarnings("unchecked")
    private static List<LatLng> path(Activity run) throws Exception {
        // getMapAsync hands the map to the list once the main looper idles. The lines and their
        // points are then read by reflection from GoogleMap's mPolylines and Polyline's mPoints
        // fields and joined in order.
        List<GoogleMap> maps = new ArrayList<>();
        ((SupportMapFragment) ((FragmentActivity) run).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(maps::add);
        shadowOf(Looper.getMainLooper()).idle();
        Field lines = GoogleMap.class.getDeclaredField("mPolylines");
        Field points = Polyline.class.getDeclaredField("mPoints");
        lines.setAccessible(true);
        points.setAccessible(true);
        List<LatLng> path = new ArrayList<>();
        for (Polyline line : (List<Polyline>) lines.get(maps.get(0))) {
            path.addAll((List<LatLng>) points.get(line));
        }
        return path;
    }

    /** A finger's tap on the middle of the view, through the window, as the screen gets it. */
    private static void tap(Activity activity, View view) {
        // The location in the window plus half the view's size gives its centre. The looper is
        // idled afterwards so that any work the touch posts also runs.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(activity, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        touch(activity, MotionEvent.ACTION_UP, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(Activity activity, int action, int x, int y) {
        // Down time and event time are both now, and metaState is 0. The event is recycled right
        // after dispatch, so no reference to it may be kept.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }
}
