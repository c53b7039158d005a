package com.dranolio.running.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dranolio.running.SplashScreen;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsSyncTest {

    private static final String EMAIL = "ann@example.com";

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    /** At start the app sends the value that the stand-in lacks and takes the one that it holds. */
    @Test
    public void startSendsMissingValuesAndTakesTheServersOnes() throws Exception {
        TestAccount.loggedIn(backend.server(), EMAIL);
        driver.launchFromLauncher();
        assertEquals("true", backend.server().status(EMAIL, "running").get("shouldAskForRating"));

        String token = driver.application().getSharedPreferences("dranolio_preferences", 0)
                .getString(SharedPreferenceManager.ID_TOKEN_KEY, null);
        new OkHttpClient().newCall(new Request.Builder().url(backend.server().baseUrl() + "user/v1/status/running")
                .header("Authorization", "Bearer " + token)
                .patch(RequestBody.create(MediaType.parse("application/json"),
                        "{\"status\":{\"shouldAskForRating\":\"false\"}}")).build()).execute().close();
        SplashScreen.start(driver.application());
        driver.settle();
        assertFalse(driver.application().getSharedPreferences("UserSettingsPreferencesHelper", 0)
                .getBoolean("shouldAskForRating", true));
    }
}
