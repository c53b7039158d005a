/*
 * Walks the four-page coach setup through the real UI, opened from the training screen's get-coach
 * button. Small helpers find each page's root view by fragment type, find the dialog that is
 * showing, and find the Next button that every page shares. Each helper idles the main looper so
 * that posted fragment transactions and dialog shows have run before views are read. At the end
 * the test reads back the posted coach settings and profile from the Backend server, and the
 * stored distance unit from shared preferences.
 */
package com.dranolio.running.coach.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.purchase.CoachPurchaseFragment;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CoachConfigActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /**
     * A weight picked in pounds is kept through a switch to kilograms and back. Left on page three
     * and opened again, the filled pages keep their values and their Next: the
     * height of whole feet (confirmed again, as the profile's measurement system replaced the stored one),
     * page two's slider.
     */
    @Test
    public void fourPagesPostTheCoachSettingsAndProfileThenOpenThePurchasePage() throws Exception {
        String email = "coach@example.com";
        TestAccount.loggedIn(backend.server(), email);
        AppCompatActivity setup = openSetup(driver.launchFromLauncher());
        View one = page(setup, CoachConfigScreenOneFragment.class);
        // Next stays off until birth date, height and weight are all set.
        assertFalse(next(one).isEnabled());
        one.findViewById(R.id.btn_date_birth).performClick();
        // Idling runs the dialog fragment's show, so dialog(setup) can find it.
        ShadowLooper.idleMainLooper();
        ((DatePicker) dialog(setup).findViewById(R.id.date_picker)).updateDate(1990, 4, 20);
        confirm(setup);
        one.findViewById(R.id.btn_height).performClick();
        ShadowLooper.idleMainLooper();
        // The imperial switch changes the pickers to feet and inches. 6 ft 0 in is 72 inches,
        // which the profile check at the end expects.
        dialog(setup).findViewById(R.id.imperial).performClick();
        ((NumberPicker) dialog(setup).findViewById(R.id.dialog_number_picker_main)).setValue(6);
        ((NumberPicker) dialog(setup).findViewById(R.id.dialog_number_picker_sec)).setValue(0);
        confirm(setup);
        // Still off, because the weight is missing.
        assertFalse(next(one).isEnabled());
        one.findViewById(R.id.btn_weight).performClick();
        ShadowLooper.idleMainLooper();
        dialog(setup).findViewById(R.id.btn_lb).performClick();
        NumberPicker weight = dialog(setup).findViewById(R.id.dialog_number_picker);
        weight.setValue(170);
        // setValue doesn't notify the listener, so the test calls it by hand, as a scroll from 173
        // to 170 would.
        shadowOf(weight).getOnValueChangeListener().onValueChange(weight, 173, 170);
        dialog(setup).findViewById(R.id.btn_kg).performClick();
        dialog(setup).findViewById(R.id.btn_lb).performClick();
        // The round trip from pounds to kilograms and back must end at the same 170.
        assertEquals(170, weight.getValue());
        confirm(setup);
        assertTrue(next(one).isEnabled());
        next(one).performClick();
        // The slider on page two, set to 90, enables its Next. slide clicks it, which moves on to
        // page three.
        slide(setup, CoachConfigScreenTwoFragment.class, 90);
        View three = page(setup, CoachConfigScreenThreeFragment.class);
        assertFalse(next(three).isEnabled());
        // Cancel leaves setup with pages one and two filled. settle returns to the screen
        // underneath.
        setup.findViewById(R.id.cancel).performClick();
        driver.settle();

        // driver.current is the training screen that cancel went back to, which openSetup checks.
        setup = openSetup(driver.current());
        one = page(setup, CoachConfigScreenOneFragment.class);
        // The height button shows 6 ft 0 in, formatted as the fragment formats it.
        assertEquals(CoachConfigScreenOneFragment.formatHeight(6, 0, "ft"),
                ((TextView) one.findViewById(R.id.btn_height)).getText().toString());
        one.findViewById(R.id.btn_height).performClick();
        ShadowLooper.idleMainLooper();
        confirm(setup);
        next(one).performClick();
        // Page two's Next is on at once, because its slider value was kept.
        assertTrue(next(page(setup, CoachConfigScreenTwoFragment.class)).isEnabled());
        next(page(setup, CoachConfigScreenTwoFragment.class)).performClick();
        // Page three holds the experience level. With its slider at 10, the posted
        // running_experience checked below is 1.
        slide(setup, CoachConfigScreenThreeFragment.class, 10);
        // Picking the speed goal on page four ends setup and posts both the settings and the
        // profile.
        page(setup, CoachConfigScreenFourFragment.class).findViewById(R.id.goal_speed).performClick();

        Activity training = driver.settle();
        assertTrue(training instanceof TrainingActivity);
        // Training opens on its coach tab, where the purchase page shows.
        assertEquals(TrainingActivity.TAB_COACH, ((ViewPager) training.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(page((AppCompatActivity) training, CoachPurchaseFragment.class) != null);
        JsonObject settings = backend.server().coachSettings(email);
        assertEquals(CoachGoal.SPEED.name, settings.get("goal").getAsString());
        assertEquals(1, settings.get("running_experience").getAsInt());
        JsonObject profile = backend.server().user(email);
        // 72 inches, sent with height_unit "in": the 6 ft 0 in picked above.
        assertEquals(72, profile.get("height").getAsInt());
        assertEquals("in", profile.get("height_unit").getAsString());
        assertEquals(170, profile.get("weight").getAsInt());
        assertEquals("imperial", profile.get("measurement_system").getAsString());
        // The imperial measurement system also sets the distance unit stored on the device.
        assertEquals(DistanceUnit.IMPERIAL, new SharedPreferenceManager(driver.application()
                .getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE)).getDistanceUnit());
    }

    /**
     * Precondition: training is the visible activity. Its get-coach button starts the setup
     * screen, which settle returns.
     */
    private AppCompatActivity openSetup(Activity training) {
        assertTrue(training instanceof TrainingActivity);
        training.findViewById(R.id.button_getcoach).performClick();
        Activity setup = driver.settle();
        assertTrue(setup instanceof CoachConfigActivity);
        return (AppCompatActivity) setup;
    }

    /** Moves the page's slider as a finger does: Next is off before, on after. */
    private static void slide(AppCompatActivity setup, Class<? extends Fragment> type, int progress) {
        View page = page(setup, type);
        assertFalse(next(page).isEnabled());
        SeekBar bar = page.findViewById(R.id.seekBar);
        bar.setProgress(progress);
        // setProgress from code ends no touch, so onStopTrackingTouch is called by hand. The Next
        // check after it shows that the page reacts when tracking stops.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(next(page).isEnabled());
        next(page).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles first, so pending fragment transactions are committed. Returns the view of the first
     * fragment of the type, or null if there is none.
     */
    private static View page(AppCompatActivity activity, Class<? extends Fragment> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Every page uses this same id for its Next button.
     */
    private static View next(View page) {
        return page.findViewById(R.id.coachConfigButton);
    }

    /**
     * Returns the first dialog fragment that has a dialog, and fails the test if none shows.
     * Unlike page it doesn't idle, so callers idle after the click that opens the dialog.
     */
    private static AlertDialog dialog(AppCompatActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return (AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        throw new AssertionError("no dialog shows");
    }

    /**
     * Clicks the positive button and idles, so the result reaches the page before the next view is
     * read.
     */
    private static void confirm(AppCompatActivity activity) {
        dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
