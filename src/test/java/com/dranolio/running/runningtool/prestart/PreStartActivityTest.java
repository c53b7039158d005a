/*
 * Drives the app to the pre-start screen of a distance run against a test backend and checks each
 * gate before the run screen opens: Play services that are missing, a refused location permission,
 * location settings that are switched off and an inaccurate fix. Each test logs in, may grant fine
 * location, and opens the screen through the training list. It then feeds the screen fixes,
 * clicks, dialog answers or activity results, settles the app after each step and asserts which
 * activity ends up in front.
 */
package com.dranolio.running.runningtool.prestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;
import com.google.android.gms.common.GoogleApiAvailability;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start button's checks before a distance run: Play services, permission, settings, GPS. */
@RunWith(RobolectricTestRunner.class)
public class PreStartActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** Play services as a device without them answers. */
    @Implements(GoogleApiAvailability.class)
    public static class NoPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 1; // SERVICE_MISSING
        }
    }

    /**
     * Robolectric applies shadows only to instrumented classes, so the Play services package is
     * listed for the shadow above to take effect.
     */
    @Test
    @Config(shadows = NoPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
    public void withoutPlayServicesOnlyAnErrorShows() throws Exception {
        Activity preStart = open("noplay@example.com", true);
        // A good fix is supplied, so the error comes from Play services and not from the signal.
        fix(5);
        preStart.findViewById(R.id.startTraining).performClick();
        // The click leaves the pre-start screen in front instead of starting the run.
        assertSame(preStart, driver.settle());
        DialogFragment error = (DialogFragment) ((FragmentActivity) preStart).getSupportFragmentManager()
                .findFragmentByTag("STANDARD DIALOG");
        assertEquals(preStart.getString(R.string.fl_and_run_dialog_error_no_play_services), message(error.getDialog()));
    }

    @Test
    public void aDeniedLocationPermissionClosesTheScreen() throws Exception {
        Activity preStart = open("denied@example.com", false);
        // Without the grant, opening the screen has already asked for fine location; the request's
        // code and permissions are echoed back as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(preStart).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        preStart.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(preStart.getString(R.string.fl_and_run_gps_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(driver.settle() instanceof TrainingActivity);
    }

    @Test
    public void locationSettingsOffOpenTheSettingsAndGoOnOnceAccepted() throws Exception {
        // GPS is off before the screen opens, so the screen sends the user to location settings at
        // once, as the next assertion checks.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity preStart = open("settings@example.com", true);
        // getNextStartedActivityForResult takes each request off the queue. This call consumes the
        // request made on opening, and the next call sees the one made by the click, whose code
        // means go on afterwards.
        assertEquals(PreStartActivity.REQUEST_CODE_SETTINGS, settingsRequest(preStart).requestCode);
        preStart.findViewById(R.id.startTraining).performClick();
        assertSame(preStart, driver.settle());
        ShadowActivity.IntentForResult settings = settingsRequest(preStart);
        assertEquals(PreStartActivity.REQUEST_CODE_SETTINGS_GO_NEXT, settings.requestCode);

        // Before the result arrives, GPS is back on and a fix exists, so the screen can go
        // straight to the run.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(5);
        shadowOf(preStart).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(driver.settle() instanceof DistanceRunActivity);
    }

    @Test
    public void aWeakGpsSignalAsksBeforeItGoesOn() throws Exception {
        Activity preStart = open("weak@example.com", true);
        // An accuracy of 50 m, against 5 m in the other tests, brings up the low-signal question
        // instead of starting the run.
        fix(50);
        preStart.findViewById(R.id.startTraining).performClick();
        assertSame(preStart, driver.settle());
        AlertDialog weak = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(preStart.getString(R.string.fl_mob_run_pre_workout_low_gps_dialog_message), message(weak));
        weak.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(driver.settle() instanceof DistanceRunActivity);
    }

    /** Logs in, opens a distance of the training screen's distances tab and returns its pre-start screen. */
    private Activity open(String email, boolean locationAllowed) throws Exception {
        TestAccount.loggedIn(backend.server(), email);
        // The grant comes before launch so the pre-start screen finds it already given; without it
        // the screen asks for the permission.
        if (locationAllowed) {
            shadowOf(driver.application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Taps the row at position 5 of the distances tab, then waits for the screen that it
        // opens.
        Tap.row(driver.launchFromLauncher(), TrainingActivity.TAB_DISTANCES, 5, driver);
        Activity preStart = driver.settle();
        assertTrue(preStart instanceof PreStartActivity);
        return preStart;
    }

    /** A fresh GPS fix as accurate as the given metres. */
    private void fix(float accuracy) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.4);
        fix.setAccuracy(accuracy);
        // Stamped with the current time; settling delivers the fix to the app before the caller
        // goes on.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        driver.settle();
    }

    private ShadowActivity.IntentForResult settingsRequest(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Every settings request must target the location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, request.intent.getAction());
        return request;
    }

    private LocationManager locationManager() {
        return (LocationManager) driver.application().getSystemService(Context.LOCATION_SERVICE);
    }

    private static String message(android.app.Dialog dialog) {
        // Alert dialogs show their text in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
