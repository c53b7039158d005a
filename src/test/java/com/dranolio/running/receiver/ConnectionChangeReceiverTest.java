package com.dranolio.running.receiver;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.NumberPicker;

import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.runningtool.menu.ManualLoggingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** A training saved while the stand-in can't be reached is sent when the connection comes back, or at the next start. */
    @Test
    public void keptTrainingIsSentWhenTheConnectionReturnsOrAtTheNextStart() throws Exception {
        TestAccount user = TestAccount.loggedIn(backend.server(), "ann@example.com");
        driver.launchFromLauncher();
        logDistanceRunUnreachable(3);
        assertEquals(0, backend.server().completed(user.email).size());
        driver.application().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.settle();
        assertEquals(1, backend.server().completed(user.email).size());

        logDistanceRunUnreachable(4);
        SplashScreen.start(driver.application());
        driver.settle();
        assertEquals(2, backend.server().completed(user.email).size());
    }

    private void logDistanceRunUnreachable(int minutes) {
        backend.server().setReachable(false);
        driver.start(new Intent(driver.application(), ManualLoggingActivity.class)
                .putExtra(ManualLoggingActivity.TRAINING_TYPE, ManualLoggingActivity.TYPE_DISTANCE)
                .putExtra(ManualLoggingActivity.UNIT_ID, 3));
        AppCompatActivity log = (AppCompatActivity) driver.settle();
        log.findViewById(R.id.manual_logging_duration_value).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : log.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                AlertDialog picker = (AlertDialog) ((DialogFragment) fragment).getDialog();
                ((NumberPicker) picker.findViewById(R.id.dialog_number_picker_minute)).setValue(minutes);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        log.findViewById(R.id.manual_logging_save).performClick();
        driver.settle();
        backend.server().setReachable(true);
    }
}
