/*
 * Drives the sharing screen through Robolectric, one scenario per test. Each test opens the screen
 * with open(), which writes a 200×150 JPEG into the test's own temporary folder, builds a free-run
 * entity and starts the screen with the photo's URI and a finish intent. The test then presses
 * share or taps an overlay and pumps the main looper with await() until the background rendering
 * or the Facebook call has posted back. It checks the started intent, dialog text or toast, and
 * assertWritten() reads the produced image back through the content resolver. Tests that need
 * Instagram call installInstagram() before open(), so the screen already sees the app when it
 * starts.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.dranolio.core.socialsharing.OverlayAdapter;
import com.dranolio.core.socialsharing.R;
import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.util.IntentUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Sharing a saved training as an image: the photo that the add-photo screen wrote, the overlay
 * style chosen in the pager drawn over it, sent to Instagram, uploaded to Facebook or saved to the
 * gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNetworksSharingActivityTest {

    /**
     * Gives each test a fresh directory for the source photo, which JUnit deletes after the test.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Supplies the application, starts and settles activities and simulates coming back from
     * another app; each test instance has its own.
     */
    private final AppDriver driver = new AppDriver();

    @Test
    public void sendsTheChosenStyleOverThePhotoToInstagram() throws Exception {
        // Registered before open(), so the screen finds Instagram when it starts and turns its
        // switch on, as the assertion below checks.
        installInstagram();
        Activity screen = open();
        ViewPager styles = screen.findViewById(R.id.overlay_pager);
        // Five overlay styles, and the pager starts on page 1 rather than page 0.
        assertEquals(5, styles.getAdapter().getCount());
        assertEquals(1, styles.getCurrentItem());
        // The comment shown is the one set on the entity in open().
        assertEquals("Easy pace", ((TextView) screen.findViewById(R.id.tv_comment)).getText().toString());
        assertTrue(((SwitchCompat) screen.findViewById(R.id.switch_instagram)).isChecked());

        // false skips the smooth scroll, so the page changes at once without needing animation
        // frames.
        styles.setCurrentItem(2, false);
        screen.findViewById(R.id.share_run).performClick();
        // Peeking leaves the recorded intent in place, so the next line can still take it.
        await(() -> shadowOf(driver.application()).peekNextStartedActivity() != null);

        Intent sent = shadowOf(driver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals("image/jpeg", sent.getType());
        // The stream URI must resolve through the content resolver to the 640 px JPEG.
        assertWritten(sent.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        // The style drawn is the pager's current page: the run's time in a sidebar on the right.
        View time = ((OverlayAdapter) styles.getAdapter()).getOverlayView(styles.getCurrentItem())
                .findViewById(R.id.sharing_overlay_item_time);
        // Built from time(1520) in open(): 1520 s is 25 min and 20 s, shown as "25:20".
        assertEquals("25:20", ((TextView) time).getText().toString());
        // A left offset above 0 puts the time's container away from the overlay's left edge,
        // matching the right-hand sidebar.
        assertTrue(((View) time.getParent()).getLeft() > 0);

        // Back from Instagram: its confirmation, then the screen of the finish intent.
        driver.returnFromAnotherApp();
        // Index 1 of getCompoundDrawables() is the top drawable, which carries the Instagram icon
        // of the confirmation.
        TextView shared = screen.findViewById(R.id.saved_overlay_textview);
        assertTrue(AppDriver.visibleTexts(screen).contains("Shared"));
        assertEquals(R.drawable.icon_instagram_white_overlay,
                shadowOf(shared.getCompoundDrawables()[1]).getCreatedFromResId());
        // The confirmation stays up for a while; advancing the clock 2 s lets the delayed move to
        // the finish intent run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // settle() returns the activity now in front, which the finish intent opened.
        Activity next = driver.settle();
        assertTrue(screen.isDestroyed());
        assertTrue(next instanceof TrainingActivity);
        // The finish intent built in open() opens the training screen on its distances tab.
        assertEquals(TrainingActivity.TAB_DISTANCES, next.getIntent().getIntExtra(TrainingActivity.EXTRA_SELECT_TAB, -1));
    }

    @Test
    public void refusesWithItsDialogs() throws Exception {
        // Instagram isn't installed here, so its switch starts off.
        Activity screen = open();
        SwitchCompat instagram = screen.findViewById(R.id.switch_instagram);
        assertFalse(instagram.isChecked());

        // With neither network chosen, share refuses with the "not possible" dialog.
        screen.findViewById(R.id.share_run).performClick();
        assertEquals(screen.getString(R.string.socialsharing_dranolio_sharing_sharing_not_possible_message),
                latestMessage());

        instagram.setChecked(true);
        // Turning Instagram on without the app shows the missing-app dialog and turns the switch
        // back off.
        assertEquals(screen.getString(R.string.socialsharing_dranolio_sharing_instagram_missing_message),
                latestMessage());
        assertFalse(instagram.isChecked());

        ((SwitchCompat) screen.findViewById(R.id.switch_facebook)).setChecked(true);
        // A null active network makes the device offline for the Facebook attempt.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.share_run).performClick();
        assertEquals(screen.getString(R.string.socialsharing_dranolio_sharing_error_no_network_connection),
                latestMessage());
        // The button stays enabled after each refusal, so the user can try again.
        assertTrue(screen.findViewById(R.id.share_run).isEnabled());
    }

    @Test
    public void failedFacebookUploadShowsItsDialogThenInstagramFollows() throws Exception {
        installInstagram();
        Activity screen = open();
        ((SwitchCompat) screen.findViewById(R.id.switch_facebook)).setChecked(true);
        screen.findViewById(R.id.share_run).performClick();
        // Facebook needs a login first, started for a result; await() waits until that request is
        // recorded.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        facebookGrantsPublishing(screen);

        String error = screen.getString(R.string.socialsharing_dranolio_sharing_facebook_error_message);
        // The Graph upload fails here, and await() pumps the looper until the error dialog carries
        // the error message.
        await(() -> error.equals(latestMessage()));
        assertTrue(screen.findViewById(R.id.share_run).isEnabled());

        // Once the error is acknowledged Instagram follows; back from it, the screen confirms once and stays.
        ShadowDialog.getLatestDialog().dismiss();
        // Running the looper lets the dismissal go on to Instagram, whose intent is checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.instagram.android", shadowOf(driver.application()).getNextStartedActivity().getPackage());
        driver.returnFromAnotherApp();
        assertTrue(AppDriver.visibleTexts(screen).contains("Shared"));
        // Two seconds later the confirmation is gone, and unlike the first test the screen neither
        // finishes nor opens the finish intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        driver.returnFromAnotherApp();
        assertFalse(screen.isFinishing());
        assertFalse(AppDriver.visibleTexts(screen).contains("Shared"));
    }

    @Test
    public void tapOnTheStyleSavesItToTheGallery() throws Exception {
        // With the storage permission already granted, saving needs no permission prompt.
        shadowOf(driver.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = open();
        ViewPager styles = screen.findViewById(R.id.overlay_pager);
        ((OverlayAdapter) styles.getAdapter()).getOverlayView(styles.getCurrentItem()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The public DCIM folder, where the image saved to the gallery lands.
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Done once a file exists and the latest dialog is no longer showing.
        await(() -> gallery.list() != null && gallery.list().length > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // The first listed file is taken as the saved image; each test starts with an empty
        // gallery.
        assertWritten(Uri.fromFile(gallery.listFiles()[0]));
    }

    /** With no folder to write the image to, sharing says that the image failed and can be tried again. */
    @Test
    public void shareWithoutAFolderForTheImageShowsItsError() throws Exception {
        installInstagram();
        shadowOf(driver.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = open();
        File storage = Environment.getExternalStorageDirectory();
        // File.delete() succeeds only on an empty directory, so both calls must succeed for the
        // write to fail as intended.
        assertTrue(storage.delete() && storage.createNewFile()); // a file where the storage's folders would be

        screen.findViewById(R.id.share_run).performClick();
        String error = screen.getString(R.string.socialsharing_dranolio_sharing_error_load_image);
        // This error comes as a toast rather than a dialog, so await() watches ShadowToast.
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.share_run).isEnabled());
    }

    /** Instagram's share screen, as the package manager lists it once the app is installed. */
    private void installInstagram() throws Exception {
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("image/*");
        // The activity is added before its filter, because the filter attaches to an activity the
        // package manager already knows.
        shadowOf(driver.application().getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(driver.application().getPackageManager()).addIntentFilterForActivity(instagram, send);
    }

    /** Opens the screen as the add-photo screen does after saving: the training, its photo and the finish intent. */
    private Activity open() throws Exception {
        // FileProvider keeps the roots that it read for the JVM, but each test has its own directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache makes FileProvider read its roots again from this test's directories;
        // otherwise its URIs would point into a previous test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The source is 200×150, not square, so a 640×640 result shows that the screen resized the
        // image.
        File photo = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // time(1520) is the value behind "25:20" in the Instagram test.
        SharingCompletedEntity run = new SharingCompletedEntity.Builder().type(SharingCompletedEntity.TYPE_FREE_RUN)
                .name("Free run").formattedDistance("5.2 km").time(1520).comment("Easy pace").build();
        // The finish intent created with 2 is the one whose screen the first test expects after
        // sharing.
        driver.start(SocialNetworksSharingActivity.newIntent(driver.application(), run, Uri.fromFile(photo),
                IntentUtils.createFinishIntent(driver.application(), 2)));
        return driver.settle();
    }

    /** The image as the app wrote it: a 640 px square JPEG, read as the receiving app would. */
    private void assertWritten(Uri image) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so the MIME type and size are read without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        // Not closed, as Robolectric can't close a provider's file on Java 17.
        BitmapFactory.decodeStream(driver.application().getContentResolver().openInputStream(image), null, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(640, options.outWidth);
        assertEquals(640, options.outHeight);
    }

    /** The SDK's log-in screen, which can't reach Facebook here, grants the publish permission. */
    private static void facebookGrantsPublishing(Activity screen) throws Exception {
        // The login intent carries the request under the LoginFragment key; it is passed back in
        // the result so the SDK can match the two.
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        Parcelable request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // createTokenResult isn't public, so it is looked up and invoked by reflection with the
        // request's runtime class.
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        // The token lists publish_actions, the permission the upload asks for.
        AccessToken token = new AccessToken("fb-token-ann", FacebookSdk.getApplicationId(), "user-ann",
                Collections.singletonList("publish_actions"), null, AccessTokenSource.WEB_VIEW, null, null, null);
        // Delivering RESULT_OK with the LoginFragment result makes the SDK treat the login as
        // successful.
        shadowOf(screen).callOnActivityResult(login.requestCode, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog exists yet or the dialog has no standard message view.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Runs the main looper until the background work (rendering, Graph call) has led there; at most 10 s. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Deadline of 10000 ms; the assertion fails the test once it has passed.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each round runs the main looper's due tasks, then sleeps 20 ms so the background
            // threads can get ahead.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
