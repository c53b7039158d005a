/*
 * Lets the user attach a photo and a comment to a completed entity passed in by intent, saves both
 * through the injected sharing manager, and then hands off to SocialNetworksSharingActivity.
 * onCreate reads the extras, binds the views, restores any saved files and asks for missing
 * permissions; onResume then builds the camera and gallery views for whatever permissions exist.
 * Every image source (the in-app CameraController, the system camera fallback, the gallery strip
 * and the external picker) ends in setImageToView. That method loads the image with Picasso into
 * target, which shows it in the PhotoView and writes it as a JPEG to tmpFile. On save, the visible
 * crop is rewritten to tmpFile, prepareFiles makes the upload and media copies on an io thread,
 * and the manager uploads before the overlay leads to the next screen. The fields tmpFile,
 * cameraIntentFile, isImageFromGallery and cameraWorking are shared across all these paths.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.BaseActivity;
import com.dranolio.core.socialsharing.CameraController;
import com.dranolio.core.socialsharing.GalleryAdapter;
import com.dranolio.core.socialsharing.R;
import com.dranolio.core.socialsharing.SocialSharingClient;
import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.core.socialsharing.dranolio.manager.DranolioSharingManager;
import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.model.ImageGalleryViewModel;
import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.core.socialsharing.util.FileUtils;
import com.dranolio.core.socialsharing.util.Permissions;
import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.core.socialsharing.util.ViewUtils;
import com.dranolio.core.socialsharing.view.CommentEditText;
import com.dranolio.core.socialsharing.view.PreviewTextureView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class DranolioSharingActivity extends BaseActivity implements CameraController.ImageTakenCallback {

    /**
     * Edge length of the square bitmap written at save time. handleOnSaveClick scales the visible
     * crop to IMAGE_SIZE by IMAGE_SIZE with both sides fixed, so a crop that is not square is
     * stretched rather than padded.
     */
    public static final int IMAGE_SIZE = 640;
    /**
     * Target width given to Picasso in setImageToView. A height of 0 makes Picasso keep the aspect
     * ratio, so a 4000x3000 photo is decoded at 1140x855 before it is shown and written to
     * tmpFile.
     */
    public static final int PRE_DOWNSIZED_IMG = 1140;
    /**
     * Milliseconds between showing the saved overlay and leaving for the next screen. The 500 ms
     * fade-in is part of this span.
     */
    public static final int OVERLAY_DURATION = 2000;
    /**
     * Directory name passed to FileUtils.getOutputMediaFile when prepareFiles keeps a lasting
     * media copy of the photo.
     */
    public static final String DRANOLIO_IMAGES_DIRECTORY = "Dranolio";

    private static final String LOG_TAG = DranolioSharingActivity.class.getSimpleName();

    private static final String EXTRA_UPDATE_COMPLETED_ENTITY_PATH = "EXTRA_UPDATE_COMPLETED_ENTITY_PATH";
    private static final String EXTRA_COMPLETED_ENTITY = "EXTRA_COMPLETED_ENTITY";
    private static final String EXTRA_FINISH_INTENT = "EXTRA_FINISH_INTENT";
    /**
     * Holds cameraIntentFile across recreation, so a system-camera result that arrives after a
     * restart still finds its output file.
     */
    private static final String STATE_MOST_RECENT_FILE_URI = "STATE_MOST_RECENT_FILE_URI";
    /**
     * Holds tmpFile across recreation. When onCreate finds it, it reloads that photo and skips the
     * permission request.
     */
    private static final String STATE_UPLOAD_FILE_URI = "STATE_UPLOAD_FILE_URI";
    /**
     * setCommentFieldHeight hides toolbarTime to make room when the space left for the comment is
     * below this many dp.
     */
    private static final int MIN_EDITTEXT_HEIGHT_DP = 64;

    /**
     * Created lazily in initPermissionBasedView, and only when camera permission is granted, the
     * API level is Lollipop or newer and cameraWorking is true. It stays null otherwise, which is
     * why the lifecycle and view methods test it before use.
     */
    private CameraController cameraController;

    /**
     * Request code for the system camera fallback started in handleCameraFallback and handled in
     * onActivityResult.
     */
    private final static int TAKE_PICTURE = 100;
    /**
     * Request code for the external picker launched from the gallery strip's open-gallery item.
     */
    private final static int FROM_GALLERY = 200;

    /**
     * Request code for the single combined permission request in handlePermissions, matched in
     * onRequestPermissionsResult.
     */
    private final static int REQUEST_CODE_MULTIPLE = 1;

    private LinearLayout toolbarTime;

    /**
     * Adds zoom and pan to resultPhoto. Its tap listener is swapped by
     * setOnResultPhotoClickListener depending on whether the comment is being edited.
     */
    private PhotoViewAttacher photoViewAttacher;

    /**
     * Null until handleHasLibraryPermission builds it. onImageTaken adds freshly captured files to
     * the strip only once it exists.
     */
    private GalleryAdapter galleryAdapter;

    /**
     * The entity is wrapped with Parceler so onCreate can unwrap it. The path is passed unchanged
     * to the manager's save call. The finish intent is launched by finish() and, after a
     * successful save, is forwarded to the next screen instead.
     */
    public static Intent newIntent(Context context, String pathToUpdateExistingRun, SharingCompletedEntity entity,
            Intent finishIntent) {
        Intent intent = new Intent(context, DranolioSharingActivity.class);
        intent.putExtra(EXTRA_UPDATE_COMPLETED_ENTITY_PATH, pathToUpdateExistingRun);
        intent.putExtra(EXTRA_COMPLETED_ENTITY, Parcels.wrap(entity));
        intent.putExtra(EXTRA_FINISH_INTENT, finishIntent);
        return intent;
    }

    /**
     * Unwrapped in onCreate. Its id is checked for 0 in handleIfNoRunCauseOffline and sent with
     * the save. showSavedOverlay replaces it with a rebuilt copy that carries the typed comment.
     */
    private SharingCompletedEntity completedEntity;

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dranolio_sharing);

        // Injection must come before the tracker call below, because tracker and
        // dranolioSharingManager are injected fields. The cast assumes the application object is a
        // SocialSharingClient.
        SocialSharingClient socialSharingClient = (SocialSharingClient) getApplication();
        socialSharingClient.build(this).inject(this);

        tracker.sendScreenName("training_addinfo");

        Bundle extras = getIntent().getExtras();
        Utils.checkNotNull(extras);
        final String updateRunPath = extras.getString(EXTRA_UPDATE_COMPLETED_ENTITY_PATH);
        completedEntity = Parcels.unwrap(extras.getParcelable(EXTRA_COMPLETED_ENTITY));
        etCommentField = ButterKnife.findById(this, R.id.et_comment);
        tvCommentField = ButterKnife.findById(this, R.id.tv_comment);
        resultPhoto = ButterKnife.findById(this, R.id.result_photo);
        controls = ButterKnife.findById(this, R.id.camera_tools_view);
        containerPhoto = ButterKnife.findById(this, R.id.container_photo);
        textureView = ButterKnife.findById(this, R.id.camera_preview);
        txtCamera = ButterKnife.findById(this, R.id.txt_camera);
        btnCapture = ButterKnife.findById(this, R.id.btn_capture);
        swapCamera = ButterKnife.findById(this, R.id.btn_change_camera);
        btnFlash = ButterKnife.findById(this, R.id.btn_flash);
        btnCancel = ButterKnife.findById(this, R.id.photo_cancel);
        toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbarTitle = ButterKnife.findById(this, R.id.toolbar_title);
        titleTime = ButterKnife.findById(this, R.id.title_time);
        pbIcon = ButterKnife.findById(this, R.id.ic_pb);
        toolbarTime = ButterKnife.findById(this, R.id.toolbar_time);
        // Same view as containerPhoto. It is used only to measure the gap above the save button in
        // setCommentFieldHeight.
        squareView = ButterKnife.findById(this, R.id.container_photo);
        saveButton = ButterKnife.findById(this, R.id.save_run);
        recyclerView = ButterKnife.findById(this, R.id.gallery_recycler_view);
        noLibAccessView = ButterKnife.findById(this, R.id.layout_no_lib_permission);
        photoViewAttacher = new PhotoViewAttacher(resultPhoto);
        photoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Shown by setImageToView while Picasso decodes, and hidden again by both the success and
        // failure callbacks of target.
        loadingDialog = DialogUtils.createAppCompatLoadingDialog(this);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // completedEntity is read when the button is clicked, so its id at that moment is
                // what gets saved.
                handleOnSaveClick(updateRunPath, completedEntity.getId());
            }
        });

        // Taps on the photo start in ask-to-remove mode. The comment field's focus listener
        // switches the mode while the comment is edited.
        setOnResultPhotoClickListener(true);

        initBasicView();

        // restore files from a previous instance state
        if (savedInstanceState != null) {
            // Restoring this lets onActivityResult for TAKE_PICTURE load the file the system
            // camera wrote, even if this activity was recreated while the camera app was open.
            Uri fileUri = savedInstanceState.getParcelable(STATE_MOST_RECENT_FILE_URI);
            if (fileUri != null) {
                cameraIntentFile = new File(fileUri.getPath());
            }
            fileUri = savedInstanceState.getParcelable(STATE_UPLOAD_FILE_URI);
            if (fileUri != null) {
                tmpFile = new File(fileUri.getPath());
                // With a restored photo, the result view is rebuilt and the permission request is
                // skipped. onResume also leaves the view alone because tmpFile is now non-null.
                setImageToView(tmpFile);
                return;
            }
        }
        // Only missing permissions are requested. The views are built afterwards in onResume,
        // which also runs after the system permission dialog closes.
        handlePermissions();
    }

    @Override
    public void finish() {
        // Every exit through finish() launches the caller's intent first. showSavedOverlay calls
        // super.finish() directly to bypass this and forwards the intent to the next screen
        // instead.
        Intent finishIntent = (Intent) getIntent().getExtras().get(EXTRA_FINISH_INTENT);
        if (finishIntent != null) {
            startActivity(finishIntent);
        }
        super.finish();
    }

    /**
     * With needsFullclick true, a tap on the photo offers to remove it. With false, used while the
     * comment has focus, a tap only clears that focus, and the focus listener then switches back
     * to true.
     */
    private void setOnResultPhotoClickListener(boolean needsFullclick) {
        if (needsFullclick) {

            photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    handleOnImageClick();
                }

                public void onOutsidePhotoTap() {

                }
            });
        } else {
            photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    etCommentField.clearFocus();
                }

                public void onOutsidePhotoTap() {

                }
            });
        }
    }

    /**
     * Callback from CameraController after an in-app capture. It marks the source as camera for
     * tracking, loads the file like any other source, and adds it to the gallery strip if the
     * strip exists.
     */
    @Override
    public void onImageTaken(File file) {
        isImageFromGallery = false;
        setImageToView(file);
        if (galleryAdapter != null) {
            galleryAdapter.addItem(new ImageGalleryViewModel(file));
        }
    }

    @Override
    public void onError() {
        // cameraWorking is set to false only here and never reset. This turns off the in-app
        // camera paths in safelyStartCamera, initPermissionBasedView and handleStartCamera for the
        // rest of this activity instance.
        cameraWorking = false;
        txtCamera.setOnClickListener(null);
        // The restyling is posted with runOnUiThread, so it takes effect on the main thread
        // whichever thread delivers onError.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                containerPhoto.setBackground(ContextCompat.getDrawable(DranolioSharingActivity.this, R.drawable
                        .camera_view));
                txtCamera.setTextColor(ContextCompat.getColor(DranolioSharingActivity.this, R.color
                        .socialsharing_addphoto_text_color_dark));
                txtCamera.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_camera_darkgrey, 0, 0);
            }
        });
        // From now on, tapping the label opens the system camera instead of the live preview.
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCameraFallback();
            }
        });

        cameraController.onPause();
    }

    /**
     * The positive button deletes the current photo and resets the view. The negative button only
     * closes the dialog.
     */
    private void handleOnImageClick() {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.socialsharing_dranolio_sharing_removephoto_dialog_affirmative_action, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearPhotoFromPreview();
                            }
                        })
                .setNegativeButton(R.string.socialsharing_dranolio_sharing_cancel, null)
                .setMessage(R.string.socialsharing_dranolio_sharing_removephoto_dialog_message)
                .create().show();
    }

    private void handleOnSaveClick(final String updateRunPath, final int completedEntityId) {
        // Blocks repeated saves. Only the upload error handler turns the button back on, because
        // success ends in leaving the screen.
        saveButton.setEnabled(false);
        if (tmpFile != null) {
            // Takes what the PhotoView currently shows, so the user's zoom and pan decide the
            // crop. The scaled result then overwrites tmpFile on the main thread before the
            // background work starts.
            Bitmap bitmap = resultPhoto.getVisibleRectangleBitmap();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, IMAGE_SIZE, IMAGE_SIZE, false);
            saveToTmpFile(scaledBitmap);
        }
        // The comment is read on the main thread now, before any background work, and the same
        // text is sent with the upload.
        final String comment = etCommentField.getText().toString();
        // fromCallable defers the copying until subscription, and subscribeOn moves prepareFiles
        // onto the io scheduler so the file copies stay off the main thread.
        Observable<Pair<File, File>> fileObservable = Observable.fromCallable(new Callable<Pair<File, File>>() {
            @Override
            public Pair<File, File> call() throws Exception {
                return prepareFiles(tmpFile);
            }
        }).subscribeOn(Schedulers.io());

        bindObservable(fileObservable)
                .subscribe(new Action1<Pair<File, File>>() {
                    @Override
                    public void call(final Pair<File, File> pair) {
                        // prepareFiles hands back the very same File object as its first element
                        // only when copying the upload file failed, so this identity check, not
                        // equals, tells whether there is a separate upload copy to delete after the
                        // upload. With no photo both sides are null and the flag stays false.
                        final boolean deleteUploadCopy = pair.first != tmpFile;

                        // pair.first is the upload file, or null when there is no photo. The flag
                        // tells the manager whether that file is a separate copy it may remove.
                        // Both subscribeOn and unsubscribeOn are placed on the io scheduler.
                        Observable<Void> observable =
                                dranolioSharingManager.save(updateRunPath, completedEntityId, pair.first, comment,
                                        deleteUploadCopy).unsubscribeOn(Schedulers.io())
                                        .subscribeOn(Schedulers.io());

                        bindObservable(observable).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                tracker.sendEvent("Training", "training_addinfo_save");
                                // pair.second is the media copy when one was made, otherwise the
                                // original tmpFile, or null when there is no photo. It becomes the
                                // file offered for sharing.
                                showSavedOverlay(pair.second);
                                Log.d(LOG_TAG, "save image/comment successful");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                saveButton.setEnabled(true);
                                Log.d(LOG_TAG, "error saving image/comment");
                                Toast.makeText(DranolioSharingActivity.this, "Could not upload image/comment",
                                        Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
    }

    /**
     * Returns a pair of (upload file, share file). A null input gives (null, null). When both
     * copies succeed, it gives (fresh temp copy, media file) and deletes the original. When the
     * first copy fails, it gives (original, media file) and keeps the original because it is the
     * upload file. When no media file exists or that copy fails, it gives (temp copy, original).
     * The parameter shadows the field, so reassigning it changes only the local and the field
     * keeps its old value.
     */
    private Pair<File, File> prepareFiles(File tmpFile) {
        File tmpDownsizedImage = null;
        if (tmpFile != null) {
            // FileUtils.tmpFile supplies a fresh path, so the upload copy never overwrites tmpFile
            // itself.
            tmpDownsizedImage = FileUtils.tmpFile(this);
            boolean error = false;

            try {
                FileUtils.copy(tmpFile, tmpDownsizedImage);
            } catch (IOException e) {
                Log.d(LOG_TAG, "coulnd't copy file", e);
                // as we don't have the downsized Image, use the original one
                tmpDownsizedImage = tmpFile;
                error = true;
            }

            // save the file for the media assets; without a media directory (null) nothing is copied.
            File out = FileUtils.getOutputMediaFile(this, DRANOLIO_IMAGES_DIRECTORY);
            if (out != null) {
                try {
                    FileUtils.copy(tmpFile, out);
                    if (!error) {
                        // as the image was downsized, we don't need the original one.
                        tmpFile.delete();
                    }
                    tmpFile = out;
                } catch (IOException e) {
                    Log.d(LOG_TAG, "coulnd't copy file", e);
                }
            }
        }
        return new Pair<>(tmpDownsizedImage, tmpFile);
    }

    /**
     * The overlay fades in over 500 ms. The runnable fires OVERLAY_DURATION after posting, so the
     * overlay stays fully visible for about 1500 ms. onDestroy removes the pending runnable, so a
     * destroyed activity never starts the next screen.
     */
    private void showSavedOverlay(final File tmpFileExternal) {
        View overlay = ButterKnife.findById(this, R.id.saved_overlay);
        overlay.setVisibility(View.VISIBLE);
        overlay.setAlpha(0);
        overlay.animate().alpha(1).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleTrackingOnSave();
                // Rebuilt here so the next screen gets the entity together with the comment text
                // as it stands when the delay ends.
                completedEntity = completedEntity.buildUpon()
                        .comment(etCommentField.getText().toString()).build();
                // A file Uri of the share copy, or null when the save had no photo.
                Uri fileUri = tmpFileExternal != null ? Uri.fromFile(tmpFileExternal) : null;
                startActivity(SocialNetworksSharingActivity.newIntent(DranolioSharingActivity.this, completedEntity,
                        fileUri, (Intent) getIntent().getExtras().get(EXTRA_FINISH_INTENT)));
                // Calls the superclass finish directly so the overridden finish() does not launch
                // the finish intent, which has just been passed to the next screen.
                DranolioSharingActivity.super.finish();
            }
        }, OVERLAY_DURATION);
    }

    /**
     * A photo event is sent only when tmpFile is set, labelled Library or Camera from
     * isImageFromGallery. The comment event is labelled Yes for any non-empty text, including
     * whitespace only.
     */
    private void handleTrackingOnSave() {
        if (tmpFile != null) {
            if (isImageFromGallery) {
                tracker.sendEventWithLabel("Training", "training_addinfo_photoadded", "Library");
            } else {
                tracker.sendEventWithLabel("Training", "training_addinfo_photoadded", "Camera");
            }
        }
        if (!etCommentField.getText().toString().isEmpty()) {
            tracker.sendEventWithLabel("Training", "training_addinfo_comment", "Yes");
        } else {
            tracker.sendEventWithLabel("Training", "training_addinfo_comment", "No");
        }
    }

    /**
     * Deletes the temp JPEG, forgets both file fields, blanks the PhotoView and rebuilds the
     * permission-based view, which restarts the camera preview where one is available.
     */
    private void clearPhotoFromPreview() {
        tracker.sendEvent("Training", "training_addinfo_changephoto");
        if (tmpFile != null) {
            //noinspection ResultOfMethodCallIgnored
            tmpFile.delete();
        }
        tmpFile = null;
        cameraIntentFile = null;
        resultPhoto.setImageResource(android.R.color.transparent);
        initPermissionBasedView(Permissions.hasCameraPermission(this),
                Permissions.hasExternalStorageWritePermission(this));
    }

    private void safelyStartCamera() {
        // Does nothing without a usable camera, without the required hardware level, or after
        // onError has set cameraWorking to false.
        if (!cameraController.hasAnyCamera() || !cameraController.supportsHardwareLevel() || !cameraWorking) {
            return;
        }
        // If the surface is ready, the camera opens now at the view's size. Otherwise the listener
        // is installed once, and onSurfaceTextureAvailable opens the camera later. The null check
        // keeps an already installed listener, and onPause clears it so the next resume installs
        // it again.
        if (textureView.isAvailable()) {
            cameraController.openCamera(textureView.getWidth(), textureView.getHeight());
        } else if (textureView.getSurfaceTextureListener() == null) {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Called once a chosen bitmap is loaded, so the preview stops while the result photo is shown.
     * Removing the listener stops later surface events from reopening the camera.
     */
    private void safelyStopCamera() {
        if (cameraController != null && cameraWorking) {
            cameraController.onPause();
            textureView.setSurfaceTextureListener(null);
        }
    }

    private void handleIfNoRunCauseOffline() {
        // An entity id of 0 brings up a dialog that cannot be cancelled and whose only button
        // calls finish(). Because this runs on every resume, the dialog returns each time the
        // screen comes back. onPause dismisses it.
        if (completedEntity != null && completedEntity.getId() == 0) {
            offlineDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(getString(R.string.socialsharing_dranolio_sharing_dialog_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .setCancelable(false)
                    .setMessage(R.string.socialsharing_dranolio_sharing_error_no_network_connection_no_run)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        handleIfNoRunCauseOffline();
        // The camera and gallery views are rebuilt only while no photo is chosen, so returning to
        // the screen keeps a selected photo in view.
        if (tmpFile == null) {
            initPermissionBasedView(Permissions.hasCameraPermission(this),
                    Permissions.hasExternalStorageWritePermission(this));
        }
    }

    @Override
    protected void onPause() {
        if (cameraController != null && cameraWorking) {
            cameraController.onPause();
        }
        // The surface listener is cleared even when no controller exists, so a pending surface
        // callback cannot open the camera while paused.
        textureView.setSurfaceTextureListener(null);
        // Clearing focus fires the comment focus listener, which turns the field back into text
        // and hides the keyboard.
        etCommentField.clearFocus();
        if (offlineDialog != null) {
            offlineDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending overlay runnable along with any other posted work on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    isImageFromGallery = false;
                    // On success cameraIntentFile is kept and the case breaks early. A non-null
                    // cameraIntentFile makes handleHasLibraryPermission show the result layout,
                    // and onSaveInstanceState stores it.
                    setImageToView(cameraIntentFile);
                    break;
                } else {
                    // Cancelled or failed: the initial layout comes back and the output file
                    // reference is dropped.
                    setViewsToInitPoint();
                }
                cameraIntentFile = null;

                break;
            case FROM_GALLERY:
                if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                    Uri selectedImage = data.getData();

                    if (selectedImage == null) {
                        return;
                    }
                    try {
                        // The picked content is copied into a fresh temp file so it loads like a
                        // camera photo. An IOException during the copy leaves the current view
                        // unchanged.
                        File file = FileUtils.tmpFile(this);
                        FileUtils.copy(getContentResolver().openInputStream(selectedImage),
                                new FileOutputStream(file));
                        isImageFromGallery = true;
                        cameraIntentFile = file;
                        setImageToView(cameraIntentFile);
                    } catch (IOException ignored) {

                    }
                } else {
                    setViewsToInitPoint();
                    cameraIntentFile = null;
                }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Files are stored as file Uris. onCreate turns them back into Files, and a stored tmpFile
        // takes precedence there.
        if (tmpFile != null) {
            bundle.putParcelable(STATE_UPLOAD_FILE_URI, Uri.fromFile(tmpFile));
        }
        if (cameraIntentFile != null) {
            bundle.putParcelable(STATE_MOST_RECENT_FILE_URI, Uri.fromFile(cameraIntentFile));
        }
        super.onSaveInstanceState(bundle);
    }

    private Toolbar toolbar;

    private TextView toolbarTitle;

    private TextView titleTime;

    private ImageView pbIcon;

    private Dialog loadingDialog;

    private View saveButton;

    private Dialog offlineDialog;

    private CommentEditText etCommentField;
    private TextView tvCommentField;

    private PreviewTextureView textureView;

    private ImageView btnCapture;
    private ImageView btnFlash;
    private TextView txtCamera;
    private TextView btnCancel;
    private RelativeLayout containerPhoto;
    private ImageView swapCamera;
    private View controls;
    private PhotoView resultPhoto;
    private View squareView;
    private RecyclerView recyclerView;
    private LinearLayout noLibAccessView;

    /**
     * Output of the system camera or the copy of an externally picked image. While non-null it
     * also makes handleHasLibraryPermission choose the result layout.
     */
    private File cameraIntentFile;
    /**
     * JPEG of the photo currently chosen. It becomes non-null only when target loads an image. It
     * gates onResume, tracking and the save-time crop, and is deleted by clearPhotoFromPreview or
     * by prepareFiles.
     */
    private File tmpFile;
    /**
     * Source label for tracking. Gallery strip clicks and external picks set it to true, and both
     * camera paths set it to false.
     */
    private boolean isImageFromGallery;

    /**
     * Created with the main thread's looper when the activity is constructed, and used only for
     * the overlay delay.
     */
    private final Handler handler = new Handler();

    @Inject
    AnalyticsTracker tracker;

    @Inject
    DranolioSharingManager dranolioSharingManager;

    private boolean cameraWorking = true;

    /**
     * Kept in a field because Picasso holds targets weakly, and a target with no other reference
     * could be collected before the load finishes.
     */
    private Target target = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            safelyStopCamera();
            resultPhoto.setImageBitmap(bitmap);
            photoViewAttacher.update();
            loadingDialog.hide();
            saveToTmpFile(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // The reference is dropped, not the file, and the initial layout comes back.
            tmpFile = null;
            setViewsToInitPoint();
            loadingDialog.hide();
            Toast.makeText(DranolioSharingActivity.this, "Error: Failed to load Image", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    private final TextureView.SurfaceTextureListener surfaceTextureListener
            = new TextureView.SurfaceTextureListener() {

        // Installed by safelyStartCamera. It opens the camera at the surface's size, reapplies the
        // transform when that size changes, and closes the camera when the surface is destroyed.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            cameraController.openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            cameraController.configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            cameraController.closeCamera();
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }

    };

    /**
     * Every image source ends here. It switches to the result layout and shows the loading dialog,
     * and the result arrives asynchronously in target.
     */
    private void setImageToView(File file) {
        setViewsToResultPhoto();
        loadingDialog.show();
        Picasso.with(this)
                .load(file)
                .resize(PRE_DOWNSIZED_IMG, 0)
                .placeholder(android.R.drawable.progress_horizontal)
                .into(target);
        tracker.sendScreenName("training_addinfo_photo");
    }

    /**
     * Compresses to JPEG at quality 100 in memory and then writes the bytes to tmpFile. Because an
     * existing tmpFile path is reused, the save-time crop overwrites the loaded image in place.
     * Errors are only logged.
     */
    private void saveToTmpFile(Bitmap bitmap) {
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        try {
            if (tmpFile == null) {
                tmpFile = FileUtils.tmpFile(this);
            }
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byteArray = baos.toByteArray();
            fos = new FileOutputStream(tmpFile);
            fos.write(byteArray);
        } catch (FileNotFoundException e) {
            Log.d(LOG_TAG, "file not found");
        } catch (IOException e) {
            Log.d(LOG_TAG, "error occured");
        } finally {

            FileUtils.close(fos);
            FileUtils.close(baos);
        }

    }

    private void initBasicView() {
        initToolbar();
        initCommentField();
    }

    /**
     * Called from onResume and clearPhotoFromPreview. With camera permission, it sets up the live
     * preview on Lollipop and newer while the camera works, then resets the layout and wires the
     * label. Without it, the label opens a settings dialog. The gallery side is decided
     * independently from the storage permission.
     */
    private void initPermissionBasedView(boolean cameraPermission, boolean libraryPermission) {
        if (cameraPermission) {
            txtCamera.setText(getResources().getString(R.string.socialsharing_dranolio_sharing_takephoto));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cameraWorking) {
                txtCamera.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_camera_white, 0, 0);
                txtCamera.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                if (cameraController == null) {
                    cameraController = new CameraController(this, textureView);
                    cameraController.setImageTakenCallback(this);
                } else {
                    cameraController.onResume();
                }
                safelyStartCamera();
            }
            // Runs after the controller is created so that setViewsToInitPoint can choose between
            // the preview overlay colour and the static fallback background.
            setViewsToInitPoint();
            handleStartCamera();
        } else {
            handleIfNoCameraPermission();
        }
        if (libraryPermission) {
            handleHasLibraryPermission(cameraPermission);
        } else {
            handleIfNoLibraryPermission();
        }
    }

    private void handleStartCamera() {
        // When cameraWorking is false, the label keeps the fallback listener set in onError.
        if (cameraWorking) {
            txtCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SDK check comes first, so on older devices the condition short-circuits
                    // before touching cameraController, which is null there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cameraController
                            .supportsHardwareLevel()) {
                        setViewsToTakePhoto();
                        initControls();
                    } else {
                        handleCameraFallback();
                    }
                }
            });
        }
    }

    /**
     * Builds a horizontal strip whose thumbnails are bigger when camera permission is missing. A
     * new adapter is created on each call. Item clicks load that file, and the open-gallery item
     * starts the system picker with FROM_GALLERY.
     */
    private void handleHasLibraryPermission(boolean cameraPermission) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        noLibAccessView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        int sizeImg;
        if (!cameraPermission) {
            sizeImg = getResources().getDimensionPixelSize(R.dimen.socialsharing_big_img_gallery);
        } else {
            sizeImg = getResources().getDimensionPixelSize(R.dimen.socialsharing_small_img_gallery);
        }
        // The height is changed on the existing LayoutParams object so the strip matches the
        // thumbnail size chosen above.
        params.height = sizeImg;
        galleryAdapter = new GalleryAdapter(this, sizeImg, new GalleryAdapter.GalleryClickListener() {
            @Override
            public void onImageItemClicked(File file) {
                if (file != null) {
                    isImageFromGallery = true;
                    setImageToView(file);
                }
            }

            @Override
            public void onOpenExternalGalleryItemClicked() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, FROM_GALLERY);
            }
        });
        recyclerView.setAdapter(galleryAdapter);
        if (cameraIntentFile != null) {
            setViewsToResultPhoto();
        } else {
            setViewsToInitPoint();
        }
    }

    /**
     * Without camera permission, tapping the label explains this and offers to open the app's
     * system settings.
     */
    private void handleIfNoCameraPermission() {
        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithLinkToSettings(getString(R.string.socialsharing_dranolio_sharing_grantaccess));
            }
        });
    }

    /**
     * Replaces the strip with a placeholder whose tap offers the settings screen.
     */
    private void handleIfNoLibraryPermission() {
        recyclerView.setVisibility(View.GONE);
        noLibAccessView.setVisibility(View.VISIBLE);
        noLibAccessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWithLinkToSettings(getString(R.string.socialsharing_dranolio_sharing_grantaccess_library));
            }
        });
    }

    /**
     * The positive button opens this app's details page in system settings. The negative button
     * only closes the dialog.
     */
    private void showDialogWithLinkToSettings(String message) {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.socialsharing_dranolio_sharing_grantaccess_settings),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.startInstalledAppDetailsActivity(DranolioSharingActivity.this);
                            }
                        })
                .setNegativeButton(R.string.socialsharing_dranolio_sharing_cancel, null)
                .setMessage(message)
                .create().show();
    }

    /**
     * Wires the live camera controls. A capture comes back through onImageTaken. The flash icon is
     * refreshed from the controller after each toggle. Cancel returns to the initial layout
     * without stopping the preview.
     */
    private void initControls() {
        btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraController.takePicture();
            }
        });
        swapCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraController.swapCamera();
            }
        });
        btnFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraController.switchFlash();
                btnFlash.setImageDrawable(ContextCompat.getDrawable(DranolioSharingActivity.this,
                        cameraController.getFlashIcon()));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewsToInitPoint();
            }
        });

    }

    /**
     * Initial layout: label, gallery strip and preview are shown, with no controls or result
     * photo. Without storage permission the placeholder replaces the strip. A working in-app
     * camera gets a tinted overlay over the preview; otherwise a static background and dark label
     * are used. It also reports a screen view on every call.
     */
    private void setViewsToInitPoint() {
        tracker.sendScreenName("training_addinfo_cameramode");
        txtCamera.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        textureView.setVisibility(View.VISIBLE);
        controls.setVisibility(View.GONE);
        resultPhoto.setVisibility(View.GONE);
        if (!Permissions.hasExternalStorageWritePermission(this)) {
            noLibAccessView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        if (cameraController != null && cameraController.supportsHardwareLevel() && cameraWorking) {
            containerPhoto.setBackgroundColor(ContextCompat.getColor(this, R.color
                    .socialsharing_camera_preview_overlay_color));
        } else {
            containerPhoto.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.camera_view));
            txtCamera.setTextColor(ContextCompat.getColor(this, R.color.socialsharing_addphoto_text_color_dark));
            txtCamera.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_camera_darkgrey, 0, 0);
        }
    }

    /**
     * Live camera layout: only the preview and controls remain, and the background becomes
     * transparent so the preview shows through.
     */
    private void setViewsToTakePhoto() {
        txtCamera.setVisibility(View.GONE);
        noLibAccessView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        textureView.setVisibility(View.VISIBLE);
        controls.setVisibility(View.VISIBLE);
        resultPhoto.setVisibility(View.GONE);
        if (cameraController != null && cameraController.supportsHardwareLevel() && cameraWorking) {
            containerPhoto.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * Result layout: only the chosen photo is visible.
     */
    private void setViewsToResultPhoto() {
        txtCamera.setVisibility(View.GONE);
        noLibAccessView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        controls.setVisibility(View.GONE);
        resultPhoto.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the system camera with an output file Uri. The result is handled in onActivityResult
     * under TAKE_PICTURE, which reads cameraIntentFile.
     */
    private void handleCameraFallback() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        cameraIntentFile = FileUtils.getOutputMediaFile(this, null);
        // When FileUtils.getOutputMediaFile returns null, the camera is not started and the tap
        // has no effect.
        if (cameraIntentFile == null) {
            return;
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraIntentFile));
        startActivityForResult(takePictureIntent, TAKE_PICTURE);
    }

    private void handlePermissions() {
        List<String> permissions = new ArrayList<>();
        if (!Permissions.hasCameraPermission(this)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!Permissions.hasExternalStorageWritePermission(this)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // One request covers all missing permissions. When both are already granted, the access
        // events are sent here, because onRequestPermissionsResult will not run.
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[permissions.size()]), REQUEST_CODE_MULTIPLE);
        } else {
            tracker.sendEvent("Training", "training_addinfo_cameraaccess");
            tracker.sendEvent("Training", "training_addinfo_libraryaccess");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission state is re-checked rather than read from grantResults. The views themselves
        // are rebuilt by onResume, which follows the permission dialog.
        if (REQUEST_CODE_MULTIPLE == requestCode) {
            if (Permissions.hasCameraPermission(this)) {
                tracker.sendEvent("Training", "training_addinfo_cameraaccess");
            } else {
                tracker.sendEvent("Training", "training_addinfo_nocameraaccess");
            }
            if (Permissions.hasExternalStorageWritePermission(this)) {
                tracker.sendEvent("Training", "training_addinfo_libraryaccess");
            } else {
                tracker.sendEvent("Training", "training_addinfo_nolibraryaccess");
            }
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        String name = completedEntity.getName();
        long seconds = completedEntity.getTime();
        boolean isPersonalBest = completedEntity.isPersonalBest();
        toolbarTitle.setText(getString(R.string.socialsharing_dranolio_sharing_title, name));
        // Formats seconds as elapsed time. For example, 125 gives 02:05 and 3725 gives 1:02:05.
        String time = DateUtils.formatElapsedTime(seconds);
        titleTime.setText(time);
        if (isPersonalBest) {
            pbIcon.setVisibility(View.VISIBLE);
        } else {
            pbIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The comment shows either as a read-only TextView or as the editor. Tapping the text opens
     * the editor with focus. Losing focus copies the text back, hides the keyboard and restores
     * ask-to-remove photo taps. Gaining focus puts the cursor at the end and shows the keyboard.
     * Save reads the editor's text.
     */
    private void initCommentField() {
        tvCommentField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvCommentField.setVisibility(View.GONE);
                etCommentField.setVisibility(View.VISIBLE);
                etCommentField.requestFocus();

            }

        });

        setCommentFieldHeight();

        etCommentField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    tvCommentField.setText(etCommentField.getText().toString());
                    tvCommentField.setVisibility(View.VISIBLE);
                    etCommentField.setVisibility(View.GONE);
                    ViewUtils.hideKeyboard(DranolioSharingActivity.this, etCommentField.getWindowToken());
                    setOnResultPhotoClickListener(true);
                } else {
                    etCommentField.setSelection(etCommentField.getText().length());
                    setOnResultPhotoClickListener(false);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, 0);
                }
            }
        });
    }

    private void setCommentFieldHeight() {
        etCommentField.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The space between the photo container and the save button, in pixels,
                        // measured after the first layout pass.
                        int spaceForEditText = saveButton.getTop() - squareView.getBottom();
                        // Converts pixels to whole dp, truncating. For example, 150 px at density
                        // 3 is 50 dp, which is under 64, so the toolbar time row is hidden and its
                        // height is added to the comment area.
                        if ((int) (spaceForEditText / getResources().getDisplayMetrics
                                ().density) < MIN_EDITTEXT_HEIGHT_DP) {
                            //change position of toolbar Time near the title and update comment length
                            spaceForEditText += toolbarTime.getHeight();
                            toolbarTime.setVisibility(View.GONE);
                        }
                        tvCommentField.setHeight(spaceForEditText);
                        etCommentField.setHeight(spaceForEditText);
                        // Integer division gives the whole lines that fit. For example, (300 - 16
                        // - 16) / 48 = 5 lines.
                        int numLines = (spaceForEditText - tvCommentField.getPaddingBottom() -
                                tvCommentField.getPaddingTop()) / tvCommentField.getLineHeight();
                        tvCommentField.setMaxLines(numLines);
                        // Ensure you call it only once :
                        tvCommentField.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                });
    }

}
