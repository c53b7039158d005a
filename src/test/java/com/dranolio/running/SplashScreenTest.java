/*
 * Drives the app from its launcher entry through AppDriver and checks which activity it settles
 * on, while the Backend rule answers its HTTP calls and the Outdoors rule supplies the clock and
 * running services. Without an account the welcome screen shows. After TestAccount.loggedIn the
 * training screen shows and the run cache file exists. The third test starts a distance workout,
 * then checks that a new launcher start and the workout service's foreground notification each
 * open a new run screen.
 */
package com.dranolio.running;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dranolio.running.dataloading.DranolioDataManager;
import com.dranolio.running.login.WelcomeActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.FreeRunActivityOld;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.Outdoors;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** Where the launcher's start screen leads: to the welcome screen, or with a login to training. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Rule public final Backend backend = new Backend();
    @Rule public final Outdoors outdoors = new Outdoors();
    /**
     * A plain field, not a rule: JUnit builds a new test instance for each test method, so each
     * test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void withoutLoginShowsWelcome() {
        Activity shown = driver.launchFromLauncher();

        assertTrue(shown instanceof WelcomeActivity);
        List<String> texts = AppDriver.visibleTexts(shown);
        // The failure message holds the full list of visible texts. The login label is read from
        // resources, so the check follows its translation.
        assertTrue(texts.toString(), texts.contains("Register") && texts.contains(shown.getString(R.string.fl_mob_run_common_login)));
    }

    @Test
    public void withLoginLoadsTheDataAndOpensTraining() throws Exception {
        // The account is logged in on the server before launch, so the splash screen takes the
        // logged-in path.
        TestAccount.loggedIn(backend.server(), "ann@example.com");

        Activity shown = driver.launchFromLauncher();

        assertTrue(shown instanceof TrainingActivity);
        // The run cache file in the app's cache directory shows that data was loaded before
        // training opened.
        assertTrue(new File(shown.getCacheDir(), DranolioDataManager.RUN_CACHE_JSON_FILENAME).exists());
    }

    @Test
    public void aRunningSessionComesBackFromTheLauncherAndTheNotification() throws Exception {
        TestAccount.loggedIn(backend.server(), "ann@example.com");
        Activity training = driver.launchFromLauncher();
        outdoors.takeClock();
        // Row 0 of the distances tab opens the pre-start screen, which holds the startTraining
        // button.
        Tap.row(training, TrainingActivity.TAB_DISTANCES, 0, driver);
        Activity preStart = driver.settle();
        outdoors.stand(2);
        preStart.findViewById(R.id.startTraining).performClick();
        Activity run = driver.settle();
        outdoors.stand(6);

        Activity reopened = driver.launchFromLauncher();
        // A new run screen, started by the splash screen: not the old one uncovered.
        assertTrue(reopened instanceof FreeRunActivityOld);
        assertNotSame(run, reopened);

        // The running service is taken from outdoors. Its last foreground notification's content
        // intent is sent the way a tap on the notification would send it.
        WorkoutService service = (WorkoutService) outdoors.service(WorkoutService.class);
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        Activity fromNotification = driver.settle();
        assertTrue(fromNotification instanceof FreeRunActivityOld);
        // It also differs from the screen the launcher opened, so each entry point builds its own
        // run screen.
        assertNotSame(reopened, fromNotification);
    }
}
