/*
 * Drives the general settings screen against a test backend and outside apps registered with the
 * package manager. It covers changing the profile picture from a file and from the camera, and
 * toggling the marketing consent with its effect on analytics. It also covers the mail, web and
 * in-app page rows and the build information behind the logo. Outside apps are registered before
 * the screen opens so implicit intents resolve. Their results are handed back through
 * Robolectric's activity shadow, and the backend is read to see what the app uploaded or changed.
 */
package com.dranolio.running.runningtool.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.activities.HtmlResourceActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.MediaFiles;
import com.dranolio.running.testing.Tap;
import com.dranolio.running.testing.TestAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * General settings: a new profile picture, the marketing consent, the mail, link and page
 * rows and the build information.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsActivityTest {

    @Rule public final Backend backend = new Backend();
    private final AppDriver driver = new AppDriver();

    @Test
    public void aNewPictureFromTheGalleryOrTheCameraIsUploaded() throws Exception {
        // Write access is granted before the screen opens, and a camera app is registered so the
        // camera choice resolves.
        shadowOf(driver.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        handle(new ComponentName("camera", "camera.Capture"), MediaStore.ACTION_IMAGE_CAPTURE, null);
        Activity settings = openSettings("picture@example.com");

        File picked = jpeg(new File(driver.application().getCacheDir(), "picked.jpg"));
        Intent pick = choosePicture(settings, 0);
        // The gallery answers with the file's URI as data.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        driver.settle();
        // The max profile picture URL after the first upload, kept to compare with the second.
        String first = backend.server().user("picture@example.com").getAsJsonObject("profile_pictures").get("max").getAsString();

        // MediaFiles is registered under the media store authority before the camera is chosen.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        Intent capture = choosePicture(settings, 1);
        // A new dialog on the same activity names the photo file the camera is expected to fill;
        // writing a JPEG there plays the camera's part.
        jpeg(new ChangePictureDialog(settings).getCurrentPhotoFile());
        // The camera result carries no data, so the picture can only come from that file.
        shadowOf(settings).receiveResult(capture, Activity.RESULT_OK, null);
        driver.settle();
        String second = backend.server().user("picture@example.com").getAsJsonObject("profile_pictures").get("max").getAsString();
        assertTrue(!first.equals(second));
        // The new URL must end in the numeric id of a file that the backend holds.
        assertNotNull(backend.server().file(Integer.parseInt(second.substring(second.lastIndexOf('/') + 1))));
    }

    @Test
    public void theMarketingConsentSwitchUpdatesTheProfileAndTurnsAnalyticsOnAndOff() throws Exception {
        Activity settings = openSettings("consent@example.com");
        View consent = settings.findViewById(R.id.settings_personalize_marketing);
        consent.performClick();
        driver.settle();
        assertTrue(backend.server().user("consent@example.com").get("personalized_marketing_consent").getAsBoolean());
        assertTrue(tracked(settings));

        consent.performClick();
        driver.settle();
        assertFalse(backend.server().user("consent@example.com").get("personalized_marketing_consent").getAsBoolean());
        assertFalse(tracked(settings));
    }

    @Test
    public void contactExportFaqTermsPrivacyAndAcknowledgementsOpenMailLinksAndLocalPages() throws Exception {
        handle(new ComponentName("mail", "mail.Compose"), Intent.ACTION_SENDTO, "mailto");
        handle(new ComponentName("browser", "browser.View"), Intent.ACTION_VIEW, "http");
        Activity settings = openSettings("links@example.com");

        Intent mail = opened(settings, R.id.settings_contact);
        // The mailto URI's scheme-specific part is the recipient address.
        assertEquals(settings.getString(R.string.support_email_address), mail.getData().getSchemeSpecificPart());
        assertEquals(settings.getString(R.string.fl_mob_run_support_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("links@example.com"));
        mail = opened(settings, R.id.settings_export_account_data);
        // Export mails the address in the mailto string resource, with a body that starts with a
        // fixed text and names the user.
        assertEquals(settings.getString(R.string.mailto), mail.getData().getSchemeSpecificPart());
        assertEquals(settings.getString(R.string.fl_mob_run_settings_export_training_activity_cta),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                settings.getString(R.string.fl_mob_run_settings_export_training_activity_text)));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("links@example.com"));

        Intent faq = opened(settings, R.id.settings_faq);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals(settings.getString(R.string.settings_faq_url), faq.getDataString());
        assertEquals(settings.getString(R.string.settings_terms_and_condition_url),
                opened(settings, R.id.settings_terms_and_conditions).getDataString());

        // Privacy and acknowledgements stay in the app and load bundled asset pages in a web view.
        assertEquals("file:///android_asset/privacy.html", page(settings, R.id.settings_data_privacy));
        assertEquals("file:///android_asset/acknowledgements.html", page(settings, R.id.settings_acknowledgements));
    }

    @Test
    public void aLongPressOnTheLogoShowsTheBuildInformation() throws Exception {
        Activity settings = openSettings("logo@example.com");
        // performLongClick returns true only when a listener consumed the press.
        assertTrue(settings.findViewById(R.id.settings_logo).performLongClick());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("20190506163427\nc219ad11\n338\n1.9.15", message.getText().toString());
    }

    private Activity openSettings(String email) throws Exception {
        // Logs in before launching so the app opens signed in.
        TestAccount.loggedIn(backend.server(), email);
        return openSettings(driver.launchFromLauncher());
    }

    private Activity openSettings(Activity training) {
        return Tap.drawer(training, NavigationItem.SETTINGS, driver);
    }

    /** Whether a tracked action (opening the FAQ) sends an analytics hit. */
    private boolean tracked(Activity settings) {
        // Clearing the log first keeps hits from earlier taps from counting.
        ShadowLog.clear();
        settings.findViewById(R.id.settings_faq).performClick();
        driver.settle();
        // A hit counts as any log line under the GA tag.
        return !ShadowLog.getLogsForTag("GA").isEmpty();
    }

    /** Taps a row and returns the intent that it starts outside the app. */
    private Intent opened(Activity settings, int row) {
        settings.findViewById(row).performClick();
        // Taken from the application shadow's queue of started activities, which this call
        // shortens by one, so successive calls see successive intents.
        Intent intent = shadowOf(driver.application()).getNextStartedActivity();
        driver.settle();
        return intent;
    }

    /** Taps a row that opens a page of the app and returns the page that it loads. */
    private String page(Activity settings, int row) {
        settings.findViewById(row).performClick();
        Activity page = driver.settle();
        assertTrue(page instanceof HtmlResourceActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.html_resource_web_view)).getLastLoadedUrl();
        // Finishing the page and settling bring the settings back to the front for the next tap.
        page.finish();
        driver.settle();
        return url;
    }

    /** Picks the gallery (0) or the camera (1) in the picture dialog; returns the picker's intent. */
    private Intent choosePicture(Activity settings, int which) {
        settings.findViewById(R.id.settings_avatar).performClick();
        driver.settle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The choice's child view is clicked with the index as both position and id.
        choices.performItemClick(choices.getChildAt(which), which, which);
        driver.settle();
        // The picker was started for a result; its intent is what the caller later answers.
        return shadowOf(settings).getNextStartedActivityForResult().intent;
    }

    /** An app outside this one that handles the action (and scheme). */
    private void handle(ComponentName app, String action, String scheme) throws Exception {
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity carry the default category, so the filter needs
        // it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(driver.application().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(driver.application().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    private static File jpeg(File file) throws IOException {
        // Creates missing parent directories so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 × 8 bitmap compressed as JPEG at quality 90 gives a small valid image;
            // try-with-resources closes the stream.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
