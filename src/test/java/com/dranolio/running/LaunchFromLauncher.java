package com.dranolio.running;

import android.app.Activity;

import com.dranolio.backend.BackendServer;
import com.dranolio.running.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Not a test: starts the app from its launcher icon against the backend stand-in, lets it settle,
 * then prints the screen that shows and writes its screenshot to target/launch.png.
 * Run it with: mvn -B test -Dtest=LaunchFromLauncher
 * The screenshot needs Robolectric's native graphics, which it has for x86_64 Linux only: add
 * -Drobolectric.graphicsMode=NATIVE there; elsewhere the image stays blank.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFromLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer backend = new BackendServer(18080).start();
        try {
            AppDriver driver = new AppDriver();
            Activity activity = driver.launchFromLauncher();
            System.out.println("Showing: " + activity.getClass().getName());
            for (String text : AppDriver.visibleTexts(activity)) {
                System.out.println("  " + text);
            }
            File png = new File("target/launch.png");
            AppDriver.screenshot(activity, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
