/*
 * Opens the settings screen, flips the audio, vibration and auto-pause switches once each, and
 * then checks the result twice: first the values read back through a separate
 * SharedPreferenceManager on the named preferences file, then the switch states on a screen opened
 * again after the first one is finished.
 */
package com.dranolio.running.runningtool.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void switchesAreStoredWhereTheRunScreensReadThem() {
        Activity settings = open();
        // One click toggles each switch. For the assertions below to hold, audio and vibration
        // must start on and auto-pause must start off.
        switchOf(settings, R.id.audioSwitch).performClick();
        switchOf(settings, R.id.vibrationSwitch).performClick();
        switchOf(settings, R.id.pauseSwitch).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.autoPauseHint).getVisibility());

        // A second manager on the same named file shows that the values were written to storage
        // and are not only held by the screen.
        SharedPreferenceManager read = new SharedPreferenceManager(driver.application()
                .getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE));
        assertFalse(read.isAudioEnabled());
        assertFalse(read.isVibrationEnabled());
        assertTrue(read.isAutoPauseEnabled());

        // The first screen is finished and settled before the second opens, so the states below
        // come from a newly started screen.
        settings.finish();
        driver.settle();
        Activity again = open();
        assertFalse(switchOf(again, R.id.audioSwitch).isChecked());
        assertFalse(switchOf(again, R.id.vibrationSwitch).isChecked());
        assertTrue(switchOf(again, R.id.pauseSwitch).isChecked());
    }

    private Activity open() {
        driver.start(new Intent(driver.application(), SettingsActivity.class));
        return driver.settle();
    }

    private static SwitchCompat switchOf(Activity activity, int id) {
        return activity.findViewById(id);
    }
}
