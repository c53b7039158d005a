/*
 * Lets the user pick a profile picture from the gallery or take one with the camera.
 * showChangePictureDialog first makes sure the write-storage permission is held, then shows a
 * single-choice list whose selection routes to the gallery or the camera path. Each path first
 * creates an empty timestamped JPEG under the public Pictures/Dranolio folder and records it in a
 * static field. It then launches the matching activity for a result with RESULT_GALLERY or
 * TAKE_PICTURE. The calling activity handles that result and can read the recorded file through
 * getCurrentPhotoFile; a failed file creation clears it and shows a toast.
 */
package com.dranolio.running.runningtool.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dranolio.running.R;
import com.dranolio.running.core.utils.L;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;

public final class ChangePictureDialog {

    private final static String LOG_TAG = ChangePictureDialog.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult, letting the activity tell which launch a
     * returned result belongs to.
     */
    public final static int TAKE_PICTURE = 1238;
    public final static int RESULT_GALLERY = 3731;

    /**
     * Code for the storage permission request; it comes back to the activity's permission
     * callback.
     */
    public final static int PERMISSION_REQUEST_CODE = 4;

    private Activity activity;
    /**
     * Static, so all instances share it and it outlives the dialog object: a new
     * ChangePictureDialog built after a result comes back still returns the file set by an earlier
     * one.
     */
    private static File sMostRecentFile;


    /**
     * Chooses only the dialog title; both modes offer the same choices.
     */
    public enum Mode {
        ADD_PICTURE(R.string.fl_and_run_add_picture),
        CHANGE_PICTURE(R.string.fl_mob_run_profile_settings_change_picture);

        private final int mDialogTitleResId;

        Mode(@StringRes int dialogTitleResId) {
            mDialogTitleResId = dialogTitleResId;
        }

        public int getDialogTitleResId() {
            return mDialogTitleResId;
        }
    }

    public ChangePictureDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true only when every listed permission is granted; with no permissions passed it
     * returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void showChangePictureDialog(Mode mode) {
        String requestPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Without the permission nothing is shown: the request is sent and the caller has to call
        // this method again once the grant arrives.
        if (!hasPermissions(activity, requestPermission)) {
            ActivityCompat.requestPermissions(activity, new String[]{requestPermission}, PERMISSION_REQUEST_CODE);
            return;
        }

        // Item 0 is preselected. Tapping an item acts at once, since there is no confirm button,
        // only cancel.
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(mode.getDialogTitleResId())
                .setNegativeButton(R.string.fl_mob_run_common_cancel, null)
                .setSingleChoiceItems(R.array.workout_save_picture_chooser_options,
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 0 -> gallery, 1 -> camera
                                onChooserSelection(dialog, which);
                            }
                        })
                .show();
    }

    private void onChooserSelection(DialogInterface dialog, int which) {
        // Any index other than 0 or 1 is ignored and leaves the dialog open.
        switch (which) {
            case 0:
                onGalleryClicked(dialog);
                break;
            case 1:
                onCameraClicked(dialog);
                break;
            default:
                break;
        }
    }

    private void onGalleryClicked(final DialogInterface dialog) {
        // createImageFile returns Observable.just or Observable.error with no scheduler, so one of
        // these callbacks runs before this method returns.
        createImageFile().subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                // The file is recorded even though the gallery intent carries no reference to it.
                sMostRecentFile = file;
                dialog.dismiss();
                Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intentGallery, RESULT_GALLERY);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                L.e(LOG_TAG, "choose picture", throwable);
                handleCreateImageFileError(dialog);
            }
        });
    }

    private void onCameraClicked(final DialogInterface dialog) {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle image capture, nothing happens and the dialog stays open.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {

            createImageFile().subscribe(new Action1<File>() {
                @Override
                public void call(File file) {
                    sMostRecentFile = file;
                    dialog.dismiss();
                    // EXTRA_OUTPUT makes the camera app write the full image into this file
                    // instead of returning a thumbnail.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    activity.startActivityForResult(takePictureIntent, TAKE_PICTURE);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    L.e(LOG_TAG, "take picture", throwable);
                    handleCreateImageFileError(dialog);
                }
            });
        }
    }

    /**
     * @return An Observable that emits a new file for the user's picture or an error if the file can't be created.
     */
    private Observable<File> createImageFile() {
        // Locale.US keeps the digits ASCII whatever the device locale. The prefix follows
        // IMG_yyyyMMdd_HHmmss, and createTempFile adds a unique number before .jpg, so two calls
        // in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Dranolio");
        // mkdirs returns false when the folder already exists, so isDirectory tells that case
        // apart from a real failure.
        if (!storageDir.mkdirs() && !storageDir.isDirectory()) {
            return Observable.error(new Exception("Could not create picture directory: " + storageDir));
        }

        try {
            return Observable.just(File.createTempFile(imageFileName, ".jpg", storageDir));
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    private void handleCreateImageFileError(DialogInterface dialog) {
        // Clearing the field keeps getCurrentPhotoFile from returning a file from an earlier
        // attempt.
        sMostRecentFile = null;
        dialog.dismiss();
        Toast.makeText(activity, "Error creating picture", Toast.LENGTH_SHORT).show();
    }

    /**
     * @return The most recently used {@link File} of the user in this dialog or {@code null} if there is none.
     */
    @Nullable
    public File getCurrentPhotoFile() {
        return sMostRecentFile;
    }
}
