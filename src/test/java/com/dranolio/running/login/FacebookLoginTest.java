/*
 * Runs the Facebook flows through the app's buttons, then completes them in facebookAnswers. That
 * helper finds the FacebookActivity the app started for a result, builds the SDK's own login
 * result around a made-up access token, and delivers the result to the calling activity. The
 * server's user(token) then finds the account, so the user id stored in preferences can be
 * compared with it.
 */
package com.dranolio.running.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;

import com.dranolio.running.R;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Logging in and registering with Facebook. The SDK's log-in can't reach Facebook here, so the
 * test hands the app the result that its screen would deliver: an access token, which the
 * stand-in takes for the Facebook user.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void registersFromTheRegisterScreen() throws Exception {
        driver.launchFromLauncher().findViewById(R.id.register).performClick();
        driver.settle().findViewById(R.id.fb_register_button).performClick();
        // Registering asks for agreement to the terms before the SDK log-in starts.
        driver.settle().findViewById(R.id.tcAgreementAgree).performClick();
        driver.settle();

        assertTrue(facebookAnswers("fb-token-ann") instanceof TrainingActivity);
        // The id stored in preferences must be the server's id for that token's user.
        assertEquals(backend.server().user("fb-token-ann").get("id").getAsLong(), storedUserId());
    }

    @Test
    public void logsInFromTheLoginScreen() throws Exception {
        // The Facebook account exists on the server before log-in. It is created with the same
        // register call the app makes.
        Accounts.post(backend.server(), "user/v1/auth/facebook/register",
                "{\"facebook_user\":{\"access_token\":\"fb-token-ann\"}}");
        driver.launchFromLauncher().findViewById(R.id.login).performClick();
        driver.settle().findViewById(R.id.fb_login_button).performClick();
        driver.settle();

        assertTrue(facebookAnswers("fb-token-ann") instanceof TrainingActivity);
        assertEquals(backend.server().user("fb-token-ann").get("id").getAsLong(), storedUserId());
    }

    @Test
    public void unknownAccountOffersToSignUp() throws Exception {
        driver.launchFromLauncher().findViewById(R.id.login).performClick();
        driver.settle().findViewById(R.id.fb_login_button).performClick();
        driver.settle();

        // There is no account for this token, so login stays on screen and a dialog offers to sign
        // up.
        Activity login = facebookAnswers("fb-token-nobody");
        assertTrue(login instanceof LoginActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.fl_mob_run_login_facebook_no_account_signup),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(driver.settle() instanceof RegisterActivity);
    }

    /** The SDK's log-in screen that the app opened hands back the token, as a log-in through it would. */
    private Activity facebookAnswers(String token) throws Exception {
        // The current activity is the one that started the SDK's screen.
        Activity caller = driver.current();
        ShadowActivity.IntentForResult started;
        // Skips any other activities the caller started for a result until it reaches the
        // FacebookActivity.
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
        } while (!started.intent.getComponent().getClassName().equals(FacebookActivity.class.getName()));
        // The SDK's request, read from the intent's extras, is put back into the result so that
        // the SDK can pair the two.
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")
                .getParcelable("request");
        // createTokenResult is not public, so it is fetched by reflection and made accessible.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod(
                "createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        // The token carries the app's Facebook id, a user id built from the token, and the
        // permissions listed in fb_permissions.
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "user-" + token,
                Arrays.asList(caller.getResources().getStringArray(R.array.fb_permissions)), null,
                AccessTokenSource.WEB_VIEW, null, null, null);
        // Delivered as RESULT_OK, under the extra key the SDK reads and with the request code the
        // app used.
        shadowOf(caller).callOnActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, accessToken)));
        return driver.settle();
    }

    /**
     * Returns the user id that login stored in the app's preferences file.
     */
    private long storedUserId() {
        return new SharedPreferenceManager(driver.application()
                .getSharedPreferences("dranolio_preferences", Context.MODE_PRIVATE)).loadUserId();
    }
}
