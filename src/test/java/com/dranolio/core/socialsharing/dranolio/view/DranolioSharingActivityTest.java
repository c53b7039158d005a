/*
 * Robolectric tests that drive DranolioSharingActivity through AppDriver, against the Backend
 * rule's server and the Outdoors rule's services. Each test logs an account in and opens the
 * screen with open(id), which passes a free-run entity and a finish intent for the training
 * screen. The tests then click views and check the server's stored runs and files, the intents
 * started for a result, or the latest dialog. Work that ends asynchronously is awaited by bounded
 * polling, sleeping 50 ms per round, for example 100 rounds for about 5 s. The main looper is also
 * advanced on the app's clock.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolio.core.socialsharing.R;
import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.testing.AppDriver;
import com.dranolio.running.testing.Backend;
import com.dranolio.running.testing.MediaFiles;
import com.dranolio.running.testing.Outdoors;
import com.dranolio.running.testing.TestAccount;
import com.dranolio.running.util.IntentUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import uk.co.senab.photoview.PhotoView;

/** Adding a photo and a comment to a saved training, as the app opens the screen after a save. */
@RunWith(RobolectricTestRunner.class)
public class DranolioSharingActivityTest {

    private static final String EMAIL = "sharer@example.com";
    /**
     * Relative API path used both to post runs to the server and as the endpoint handed to the
     * screen.
     */
    private static final String FREE_RUNS = "running/api/v2/users/me/completed/freeruns/";

    /**
     * The test server whose stored runs, uploaded files and reachability the tests read and
     * switch.
     */
    @Rule public final Backend backend = new Backend();
    @Rule public final Outdoors services = new Outdoors();
    /**
     * Holds the JPEG written as the picked photo; it is deleted after each test.
     */
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    private final AppDriver driver = new AppDriver();

    @Test
    public void aPickedPhotoZoomedWithACommentIsUploadedAndPatchedOntoTheRun() throws Exception {
        TestAccount account = TestAccount.loggedIn(backend.server(), EMAIL);
        // Posts a run and reads the server-assigned id from the JSON reply, so the screen is
        // opened for exactly that run.
        int id = JsonParser.parseString(account.post(FREE_RUNS, "{\"time\":1530,\"distance\":5200,\"completed_at\":1700000000}"))
                .getAsJsonObject().get("id").getAsInt();
        // Both permissions are granted up front, so neither the camera nor the photo strip falls
        // back to the settings dialog.
        shadowOf(driver.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity sharing = open(id);

        RecyclerView strip = sharing.findViewById(R.id.gallery_recycler_view);
        // The strip's last position holds the gallery entry whose click starts the picker.
        strip.findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.socialsharing_image_gallery_view).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(sharing).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = folder.newFile("photo.jpg");
        // 1600×1200 source image, larger than the 640×640 upload checked below.
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Returns the file's Uri as the picker's result, as a gallery app would.
        shadowOf(sharing).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Zooms the shown photo to 2× before saving.
        awaitPhoto(sharing).setScale(2f);

        sharing.findViewById(R.id.tv_comment).performClick();
        ((EditText) sharing.findViewById(R.id.et_comment)).setText("Windy but fast");
        sharing.findViewById(R.id.save_run).performClick();
        driver.settle();
        services.deliver();
        JsonObject run = null;
        // Polls up to 100 times at 50 ms, about 5 s, until the stored run carries a comment, since
        // the patch arrives asynchronously.
        for (int i = 0; i < 100 && (run == null || !run.has("comment")); i++) {
            Thread.sleep(50);
            run = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        }
        assertEquals("Windy but fast", run.get("comment").getAsString());
        // The run's photo id names the uploaded file on the server.
        byte[] jpeg = backend.server().file(run.getAsJsonObject("photo").get("id").getAsInt());
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertEquals(640, uploaded.getWidth());
        assertEquals(640, uploaded.getHeight());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored file is a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    /** A comment saved while the backend can't be reached reaches the run when the task runs again. */
    @Test
    public void aCommentSavedWhileTheBackendIsUnreachableArrivesOnTheRetry() throws Exception {
        TestAccount account = TestAccount.loggedIn(backend.server(), EMAIL);
        account.post(FREE_RUNS, "{\"time\":1530,\"distance\":5200,\"completed_at\":1700000000}");
        // Here the id is read back from the server's list instead of from the POST reply.
        Activity sharing = open(backend.server().completed(EMAIL).get(0).getAsJsonObject().get("id").getAsInt());
        sharing.findViewById(R.id.tv_comment).performClick();
        ((EditText) sharing.findViewById(R.id.et_comment)).setText("Rain all the way");
        // The server goes unreachable before the save, so the first attempt to patch the run
        // fails.
        backend.server().setReachable(false);
        sharing.findViewById(R.id.save_run).performClick();
        services.deliver();
        // Keeps calling deliver, up to 200 rounds of 50 ms, until services reports no
        // GcmDranolioSharingTaskService.
        for (int i = 0; i < 200 && services.service(GcmDranolioSharingTaskService.class) != null; i++) {
            Thread.sleep(50);
            services.deliver();
        }
        backend.server().setReachable(true);
        // With the server back, 30 s of the app's clock pass on the main looper so the delayed
        // work comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        services.deliver();
        JsonObject run = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        // Polls again, up to about 5 s, for the comment to land.
        for (int i = 0; i < 100 && !run.has("comment"); i++) {
            Thread.sleep(50);
            run = backend.server().completed(EMAIL).get(0).getAsJsonObject();
        }
        assertEquals("Rain all the way", run.get("comment").getAsString());
    }

    /** A camera with only legacy camera2 support: the system camera app takes the photo. */
    @Test
    public void aLegacyCameraLeavesThePhotoToTheSystemCameraApp() throws Exception {
        TestAccount.loggedIn(backend.server(), EMAIL);
        // A camera whose hardware level is LEGACY, registered as camera "0" below.
        CameraCharacteristics legacy = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(legacy).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        shadowOf((CameraManager) driver.application().getSystemService(Context.CAMERA_SERVICE)).addCamera("0", legacy);
        shadowOf(driver.application()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Serves the MediaStore authority, so the capture's output Uri maps to a file the test can
        // write.
        MediaFiles media = Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        Activity sharing = open(7);

        sharing.findViewById(R.id.txt_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(sharing).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app chooses the output Uri; the test writes a 1600×1200 JPEG there, as the camera
        // app would.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg",
                media.file(output));
        // No result data is passed, so the photo must come from the EXTRA_OUTPUT file.
        shadowOf(sharing).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The shown photo is downsized to the activity's PRE_DOWNSIZED_IMG width.
        assertEquals(DranolioSharingActivity.PRE_DOWNSIZED_IMG, awaitPhoto(sharing).getDrawable().getIntrinsicWidth());
        // Once a photo shows, the camera button is hidden.
        assertEquals(View.GONE, sharing.findViewById(R.id.txt_camera).getVisibility());
    }

    /** Refused permissions: the camera and the photo strip each lead to the app's settings. */
    @Test
    public void refusedPermissionsLeadToTheAppsSettings() throws Exception {
        TestAccount.loggedIn(backend.server(), EMAIL);
        Activity sharing = open(7);
        // Opening the screen asks for two permissions at once; none are granted in this test.
        assertEquals(2, shadowOf(sharing).getLastRequestedPermission().requestedPermissions.length);

        sharing.findViewById(R.id.txt_camera).performClick();
        assertSettingsDialog(sharing, R.string.socialsharing_dranolio_sharing_grantaccess);
        // Without library access the strip is hidden, and the no-permission layout takes its
        // place.
        assertEquals(View.GONE, sharing.findViewById(R.id.gallery_recycler_view).getVisibility());
        sharing.findViewById(R.id.layout_no_lib_permission).performClick();
        assertSettingsDialog(sharing, R.string.socialsharing_dranolio_sharing_grantaccess_library);
    }

    /** A run saved offline has no id: the screen can only be left, to the training screen. */
    @Test
    public void anOfflineRunWithNoIdShowsItsDialogAndLeaves() throws Exception {
        TestAccount.loggedIn(backend.server(), EMAIL);
        // Id 0 stands for a run that has no server id.
        Activity sharing = open(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(sharing.getString(R.string.socialsharing_dranolio_sharing_error_no_network_connection_no_run),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so back cannot dismiss it; the button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button leaves through the finish intent, to TrainingActivity.
        assertTrue(driver.settle() instanceof TrainingActivity);
    }

    private Activity open(int id) {
        // Same time and distance as the run posted in the first two tests.
        SharingCompletedEntity entity = new SharingCompletedEntity.Builder().id(id).name("Free run")
                .type(SharingCompletedEntity.TYPE_FREE_RUN).time(1530).distance(5200).build();
        // The finish intent asks the training screen for tab 2.
        driver.start(DranolioSharingActivity.newIntent(driver.application(), FREE_RUNS, entity,
                IntentUtils.createFinishIntent(driver.application(), 2)));
        return driver.settle();
    }

    /** The result view once the photo shows: Picasso hands on its results in batches, after a delay on the app's clock. */
    private static PhotoView awaitPhoto(Activity sharing) throws InterruptedException {
        PhotoView result = sharing.findViewById(R.id.result_photo);
        // Alternates 50 ms of real sleep with 250 ms on the main looper's clock, for up to 100
        // rounds.
        for (int i = 0; i < 100 && result.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(result.getDrawable());
        assertEquals(View.VISIBLE, result.getVisibility());
        return result;
    }

    private static void assertSettingsDialog(Activity sharing, int message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(sharing.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the button's work has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings must open this app's own details page, given as a package: URI.
        assertEquals("package:com.dranolio.running", settings.getDataString());
    }
}
