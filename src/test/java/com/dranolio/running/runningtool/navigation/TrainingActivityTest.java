/*
 * Drives the training screen in a Robolectric app against the Backend rule's server. The tests
 * cover which tab opens for a user with no coach settings, unpaid coach settings or a granted
 * coach claim; the retry path when loading fails; the navigation drawer; the workouts and
 * distances lists and the screens they open; and loading that resumes after the app was left. Each
 * test first sets up an account or stored tokens, then starts the screen through the AppDriver and
 * settles it before reading views. Pager pages are found by the tag the pager adapter gives their
 * fragments.
 */
package com.dranolio.running.runningtool.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;
import com.dranolio.running.runningtool.profile.ProfileActivity;
import com.dranolio.running.runningtool.settings.GeneralSettingsActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

/** The training screen, its tabs and drawer, and the screens before a training. */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void opensTheTabForTheUsersStateWithTheCoachBadgeWhenPaid() throws Exception {
        // With no coach settings posted, the screen still opens on the coach tab, filled by
        // NoCoachFragment, and the drawer's coach entry stays hidden.
        Activity training = open("none@example.com");
        TabLayout tabs = training.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Coach", tabs.getTabAt(0).getText().toString());
        assertEquals("Workouts", tabs.getTabAt(1).getText().toString());
        assertEquals("Exercises", tabs.getTabAt(2).getText().toString());
        assertEquals(TrainingActivity.TAB_COACH, pager(training).getCurrentItem());
        assertTrue(page(training, 0) instanceof NoCoachFragment);
        assertEquals(View.GONE, training.findViewById(R.id.navigation_coach).getVisibility());

        // Posting coach settings without a coach claim moves the opening tab to workouts. Each
        // relaunch goes through the launcher again after the new account is logged in.
        setUpCoach(TestAccount.loggedIn(backend.server(), "unpaid@example.com"));
        training = driver.launchFromLauncher();
        assertEquals(TrainingActivity.TAB_WORKOUTS, pager(training).getCurrentItem());

        setUpCoach(TestAccount.loggedIn(backend.server(), "paid@example.com"));
        // The claim is granted before the launch, so the first load of the screen already sees the
        // paid state.
        backend.server().grantCoachClaim("paid@example.com");
        training = driver.launchFromLauncher();
        assertEquals(TrainingActivity.TAB_COACH, pager(training).getCurrentItem());
        assertTrue(page(training, 0) instanceof CoachStartFragment);
        assertEquals(View.VISIBLE, training.findViewById(R.id.navigation_coach).getVisibility());
    }

    @Test
    public void aFailedLoadOffersRetry() {
        // Tokens and a user id are written straight into the app's preferences, so the screen
        // starts as logged in without a login call. The server is then stopped, so the screen's
        // load fails.
        new SharedPreferenceManager(((BaseApplication) driver.application()).appInjector().sharedPreferences())
                .saveLoginToken("id").saveRefreshToken("refresh").saveUserId(1).apply();
        backend.server().stop();
        Activity training = driver.start(new Intent(driver.application(), TrainingActivity.class));
        driver.settle();
        // The retry button is checked only after the failed load has been settled. The click's
        // target is read from the next started activity's component, which must be SplashScreen.
        View retry = training.findViewById(R.id.retry_button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(SplashScreen.class.getName(),
                shadowOf(driver.application()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerShowsTheUserAndOpensEachScreen() throws Exception {
        // An 8 by 8 picture filled with magenta, sent as PNG, lets the drawn avatar be told apart
        // by the colour of a single pixel.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        TestAccount.loggedIn(backend.server(), "drawer@example.com").uploadPicture(png.toByteArray());
        Activity training = driver.launchFromLauncher();
        assertTrue(((TextView) training.findViewById(R.id.navigation_name)).getText().toString().startsWith("Test"));
        ((TrainingActivity) training).openDrawer();
        driver.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // Picasso hands on its loads after 200 ms
        driver.settle();
        // The avatar draws the user's picture from the stand-in (the placeholder is grey).
        View avatar = training.findViewById(R.id.navigation_avatar);
        // The avatar is drawn onto an off-screen canvas of its own size. Robolectric's canvas
        // shadow records the paint of the first drawn path, and that paint's shader holds the
        // shown bitmap, read through its mBitmap field.
        Canvas canvas = new Canvas(Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888));
        avatar.draw(canvas);
        Shader drawn = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnPathPaint(0).getShader();
        assertEquals(Color.MAGENTA, ReflectionHelpers.<Bitmap>getField(drawn, "mBitmap").getPixel(1, 1));
        // Each drawer tap returns the activity it opened, so each later tap starts from
        // driver.current() rather than from the training screen.
        assertTrue(clickDrawerItem(training, NavigationItem.PROFILE) instanceof ProfileActivity);
        assertTrue(clickDrawerItem(driver.current(), NavigationItem.SETTINGS) instanceof GeneralSettingsActivity);
        assertTrue(clickDrawerItem(driver.current(), NavigationItem.TRAINING) instanceof TrainingActivity);
    }

    @Test
    public void workoutsTabListsTheCatalogueAndOpensAFreeOneOrTheCoachDialog() throws Exception {
        Activity training = open("workouts@example.com");
        ((TabLayout) training.findViewById(R.id.tablayout)).getTabAt(TrainingActivity.TAB_WORKOUTS).select();
        driver.settle();
        RecyclerView list = page(training, TrainingActivity.TAB_WORKOUTS).getView().findViewById(R.id.recyclerview);
        // The workouts list holds 5 rows. Of the workout names, Sprint ladder is among the visible
        // texts and Threshold builder is not.
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> texts = AppDriver.visibleTexts(training);
        assertTrue(texts.contains("Sprint ladder") && !texts.contains("Threshold builder"));

        // Row 0 opens PreWorkoutActivity, whose rounds list and diagram container are filled. That
        // screen is finished and settled so the training screen is current again before row 3 is
        // tapped.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity preWorkout = driver.settle();
        assertTrue(preWorkout instanceof PreWorkoutActivity);
        RecyclerView rounds = preWorkout.findViewById(R.id.recyclerview);
        assertEquals(9 + 1, rounds.getAdapter().getItemCount());
        assertTrue(((android.view.ViewGroup) preWorkout.findViewById(R.id.diagramContainer)).getChildCount() > 0);
        preWorkout.finish();
        driver.settle();

        // Row 3 opens a dialog instead of a screen, and the dialog's positive button switches the
        // pager to the coach tab.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        driver.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.settle();
        assertEquals(TrainingActivity.TAB_COACH, pager(training).getCurrentItem());
    }

    @Test
    public void distancesTabOpensPreStartWhichChecksBeforeItGoesOn() throws Exception {
        // A completed run with run_id 5 and time 245 is posted first. Row 5's pre-start screen
        // then shows that time as 04:05, since 245 s is 4 min 5 s.
        TestAccount.loggedIn(backend.server(), "distances@example.com").post(
                "running/api/v2/users/me/completed/runs", "{\"run_id\":5,\"time\":245,\"completed_at\":1500000000}");
        shadowOf(driver.application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity training = driver.launchFromLauncher();
        ((TabLayout) training.findViewById(R.id.tablayout)).getTabAt(TrainingActivity.TAB_DISTANCES).select();
        driver.settle();
        RecyclerView list = page(training, TrainingActivity.TAB_DISTANCES).getView().findViewById(R.id.recyclerview);
        // The distances tab lists 11 rows. Row 5 is the one whose pre-start screen shows the
        // posted time.
        assertEquals(11, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Activity preStart = driver.settle();
        assertTrue(preStart instanceof PreStartActivity);
        assertTrue(AppDriver.visibleTexts(preStart).contains("04:05"));
        // Before any location fix exists, start shows the GPS search dialog with its message
        // instead of moving on. The dialog's positive button is pressed before a fix is supplied.
        preStart.findViewById(R.id.startTraining).performClick();
        driver.settle();
        AlertDialog searching = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(preStart.getString(R.string.fl_mob_run_pre_workout_search_gps_dialog_message),
                ((TextView) searching.findViewById(android.R.id.message)).getText().toString());
        searching.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A fix with 5 m accuracy, stamped with the current time, is fed to the LocationManager
        // shadow. After it, the same start button opens DistanceRunActivity.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) driver.application().getSystemService(android.content.Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        driver.settle();
        preStart.findViewById(R.id.startTraining).performClick();
        assertTrue(driver.settle() instanceof DistanceRunActivity);
    }

    /** The user leaves the app while the screen loads: back again, it loads and shows its tabs. */
    @Test
    public void loadsAfterTheAppWasLeftWhileLoading() throws Exception {
        TestAccount.loggedIn(backend.server(), "leave@example.com");
        Activity training;
        synchronized (backend.server()) { // holds the stand-in's answers until the app is back
            training = driver.start(new Intent(driver.application(), TrainingActivity.class));
            driver.returnFromAnotherApp();
        }
        driver.settle();
        // Three tabs show that the load finished after the return.
        assertEquals(3, ((TabLayout) training.findViewById(R.id.tablayout)).getTabCount());
    }

    /** The user leaves the app while the workouts load: back again, the list fills. */
    @Test
    public void workoutsLoadAfterTheAppWasLeftWhileLoading() throws Exception {
        TestAccount.loggedIn(backend.server(), "leave@example.com");
        Activity training;
        synchronized (backend.server()) { // holds the stand-in's answers while the screen starts
            training = driver.start(new Intent(driver.application(), TrainingActivity.class));
        }
        // Polls the main looper for up to 20 s of wall time. When no task is scheduled, background
        // work may still be pending, so the test sleeps 5 ms. Otherwise it runs one task at a
        // time, so it can stop once the pager has an adapter and the workouts page has a view.
        long deadline = System.currentTimeMillis() + 20000;
        while ((pager(training).getAdapter() == null || page(training, TrainingActivity.TAB_WORKOUTS).getView() == null)
                && System.currentTimeMillis() < deadline) {
            if (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask(); // stops as soon as the workouts page loads
            }
        }
        // The return from another app runs with the server's answers held again, after the
        // workouts page exists.
        synchronized (backend.server()) {
            driver.returnFromAnotherApp();
        }
        driver.settle();
        RecyclerView list = page(training, TrainingActivity.TAB_WORKOUTS).getView().findViewById(R.id.recyclerview);
        // Five rows show that the workouts list filled after the return.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /**
     * Logs the account in on the server, starts the app from its launcher, and returns the screen
     * the app settles on.
     */
    private Activity open(String email) throws Exception {
        TestAccount.loggedIn(backend.server(), email);
        return driver.launchFromLauncher();
    }

    /**
     * Posts coach settings for the account. The test assertions never read these values back.
     */
    private static void setUpCoach(TestAccount account) throws Exception {
        account.post("running/api/v2/users/me/coach/settings",
                "{\"fitness_level\":3,\"running_experience\":2,\"goal\":\"fitness\"}");
    }

    private Activity clickDrawerItem(Activity activity, NavigationItem item) {
        return Tap.drawer(activity, item, driver);
    }

    private static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    /**
     * The pager adapter tags each page's fragment as android:switcher:<pager id>:<position>, so a
     * page can be fetched by position. findFragmentByTag gives null until that page has been
     * created.
     */
    private static Fragment page(Activity activity, int position) {
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }
}
