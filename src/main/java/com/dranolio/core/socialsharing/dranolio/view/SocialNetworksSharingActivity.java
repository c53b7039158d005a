/*
 * Lets the user put one of several swipeable overlays over an optional background image, edit a
 * comment, and share the combined JPEG to Facebook, Instagram, or both. A tap on share clears
 * earlier share state and draws the current overlay page onto the background. The result is
 * written to a file off the main thread. That file is then uploaded with the comment to the Graph
 * API photo path, or handed to the Instagram app through a FileProvider URI. When both networks
 * are on, Facebook runs first, and Instagram follows from its success overlay or from dismissing
 * its error dialog. Four share-progress flags survive recreation through saved instance state and
 * decide what onResume shows when the user returns.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dranolio.core.socialsharing.BaseActivity;
import com.dranolio.core.socialsharing.OverlayAdapter;
import com.dranolio.core.socialsharing.R;
import com.dranolio.core.socialsharing.SocialSharingClient;
import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.core.socialsharing.dranolio.SharingTrackingConstants;
import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.util.network.ConnectivityUtils;
import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.core.socialsharing.util.FileUtils;
import com.dranolio.core.socialsharing.util.Permissions;
import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.core.socialsharing.util.ViewUtils;
import com.dranolio.core.socialsharing.view.CustomScrollView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SocialNetworksSharingActivity extends BaseActivity {

    /**
     * Intent extra keys written by newIntent and read in onCreate and finish.
     */
    private static final String EXTRA_COMPLETED_ENTITY = "EXTRA_COMPLETED_ENTITY";
    private static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";
    private static final String EXTRA_FINISH_INTENT = "EXTRA_FINISH_INTENT";
    /**
     * Saved-instance-state keys; each boolean keeps the share flag of the same name, so a
     * recreated activity resumes at the same step of the share flow.
     */
    private static final String EXTRA_RENDERED_IMAGE_URI = "extraRenderedImageUri";
    private static final String EXTRA_SHOULD_SHARE_INSTAGRAM = "extraShouldShareInstagram";
    private static final String EXTRA_SHARE_INSTAGRAM = "extraShareInstagram";
    private static final String EXTRA_SHARE_FACEBOOK_FAILED = "extraShareFacebookFailed";
    private static final String EXTRA_SHARE_FACEBOOK_FAILED_BEFORE = "extraShareFacebookFailedBefore";

    /**
     * Keys in this activity's private preferences; only the Instagram value is ever read back, so
     * the Facebook toggle always starts off.
     */
    private static final String KEY_FACEBOOKSHARING_ACTIVATED = "isFacebookSharingActivated";
    private static final String KEY_INSTAGRAMSHARING_ACTIVATED = "isInstagrammSharingActivated";

    /**
     * Package checked for installation and also set as the target of the Instagram share intent.
     */
    private static final String PACKAGE_NAME_INSTAGRAM = "com.instagram.android";
    private static final String FACEBOOK_PHOTO_PATH = "/me/photos";
    private static final String FACEBOOK_PUBLISH_PERMISSION = "publish_actions";
    /**
     * Milliseconds the upload worker waits for the Graph callback before it cancels the request
     * and reports failure.
     */
    private static final long FACEBOOK_UPLOAD_IMAGE_TIMEOUT = 15000;

    private EditText etCommentField;
    private TextView tvCommentField;
    private View shareButton;
    private ImageView imageView;
    private CustomScrollView scrollView;
    /**
     * The JPEG used for sharing; null before the first render and after removeRenderedFile, and
     * kept across recreation as a file URI.
     */
    @Nullable
    private File renderedImageFile;

    /**
     * Receives login results forwarded from onActivityResult; created in initFacebook, which
     * onCreate calls before any share can start.
     */
    private CallbackManager facebookCallbackManager;

    private ViewPager overlayPager;
    private CirclePageIndicator overlayIndicator;
    /**
     * Rebuilt by initOverlays, including after the background image fails to load, so the set of
     * pages can change while the screen is open.
     */
    @Nullable
    private OverlayAdapter overlayAdapter;

    private SwitchCompat facebookSwitch;
    private SwitchCompat instagramSwitch;
    private SharedPreferences preferences;

    /**
     * Instagram's value comes from preferences, while Facebook's is reset to false on every
     * handleToggles call, that is on create and on each resume.
     */
    private boolean isInstagramSharingActivated;
    private boolean isFacebookSharingActivated;

    /**
     * shouldShareInstagram means Instagram is still waiting for Facebook to finish; shareInstagram
     * means the Instagram intent was launched and its confirmation has not been shown yet.
     */
    private boolean shouldShareInstagram = false;
    private boolean shareInstagram = false;
    /**
     * shareFacebookFailed means an error has not been acknowledged yet, so onResume shows it
     * again; shareFacebookFailedBefore means a Facebook error was dismissed, which stops the
     * Instagram confirmation from closing the screen.
     */
    private boolean shareFacebookFailed = false;
    private boolean shareFacebookFailedBefore = false;

    private SharingCompletedEntity completedEntity;
    private Uri imageUri;
    /**
     * Kept as a field so onDestroy can cancel the pending background load.
     */
    private Target loadedBitmapTarget;
    /**
     * Last bitmap drawn for saving or sharing; recycled in onDestroy.
     */
    private Bitmap renderedBitmap;
    /**
     * Non-null only while the error dialog is up, which is what stops a second error dialog from
     * stacking on the first.
     */
    private AlertDialog facebookErrorDialog;

    @Inject AnalyticsTracker tracker;

    /**
     * Shared by the save, render and share paths; each new render replaces it, and the failure and
     * save callbacks dismiss whichever dialog it holds when they run.
     */
    Dialog loadingDialog;

    /**
     * While the comment is being edited, a tap on the overlay only ends editing; a tap at any
     * other time offers to save to the camera roll.
     */
    private View.OnClickListener overlayElementClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            if (etCommentField.hasFocus()) {
                clearFocusInCommentField();
            } else {
                showSaveToCameraRoll();
            }
        }
    };

    /**
     * Builds an intent to launch this activity. The given entity gets passed into the activity which is responsible
     * for rendering overlays on top of the users image to share.
     *
     * @param context          the context from which the activity gets started.
     * @param completedEntity  the completed entity to build the overlay right.
     * @param imageUri         the uri of the source image.
     * @param finishIntent     an intent to launch after leaving the activity. Pass {@code null} for no intent.
     *
     * @return the built intent.
     */
    public static Intent newIntent(Context context, SharingCompletedEntity completedEntity, @Nullable Uri imageUri,
                   Intent finishIntent) {
        Intent intent = new Intent(context, SocialNetworksSharingActivity.class);

        // The entity is wrapped with Parceler, and onCreate unwraps it under the same key.
        intent.putExtra(EXTRA_COMPLETED_ENTITY, Parcels.wrap(completedEntity));
        intent.putExtra(EXTRA_IMAGE_URI, imageUri);
        // A null finishIntent is stored as an absent value, and finish then starts nothing.
        intent.putExtra(EXTRA_FINISH_INTENT, finishIntent);

        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped preferences, so the toggle keys do not collide with other screens.
        preferences = getPreferences(Context.MODE_PRIVATE);
        setContentView(R.layout.activity_social_networks_sharing);

        // Casts the Application, so the host app must implement SocialSharingClient; the tracker
        // field is only set after inject.
        SocialSharingClient client = (SocialSharingClient) getApplication();
        client.build(this).inject(this);

        tracker.sendScreenName("training_sharerun");

        completedEntity = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_COMPLETED_ENTITY));
        imageUri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);

        // Restores the flags before the view setup and before onResume, which reads them to decide
        // which dialog or confirmation to show.
        restoreFromInstanceState(savedInstanceState);

        initToolbar();
        // Must come before the later steps that read the view fields it assigns.
        initViews();
        initFacebook();
        initOverlays();
        handleToggles();
        handleCommentField();
        handleCtaButton();

        // Without a source image nothing is loaded into the preview, and initOverlays has already
        // chosen the layout without a background.
        if (imageUri != null) {
            loadImageUri();
        }

        // Posted so it runs after layout; before layout the scroll view's height would still be
        // zero.
        scrollView.post(new Runnable() {
            @Override public void run() {
                scrollToBottom();
            }
        });
    }

    /**
     * On failure it clears imageUri, which sends later renders down the path without a background
     * and makes finish skip deleting the source. It then rebuilds the overlays without the
     * background and shows the error toast.
     */
    private void loadImageUri() {
        Picasso.with(this)
                .load(imageUri)
                .into(imageView, new com.squareup.picasso.Callback() {
                    @Override public void onSuccess() {
                    }

                    @Override public void onError() {
                        imageUri = null;
                        initOverlays();
                        showRenderingError();
                    }
                });
    }

    /**
     * Does nothing on a first start; on recreation the rendered file is rebuilt from the path of
     * its saved file URI.
     */
    private void restoreFromInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey(EXTRA_RENDERED_IMAGE_URI)) {
            renderedImageFile =
                    new File(((Uri) savedInstanceState.getParcelable(EXTRA_RENDERED_IMAGE_URI))
                            .getPath());
        }
        shareInstagram = savedInstanceState.getBoolean(EXTRA_SHARE_INSTAGRAM, false);
        shouldShareInstagram = savedInstanceState.getBoolean(EXTRA_SHOULD_SHARE_INSTAGRAM, false);
        shareFacebookFailed = savedInstanceState.getBoolean(EXTRA_SHARE_FACEBOOK_FAILED, false);
        shareFacebookFailedBefore = savedInstanceState.getBoolean(EXTRA_SHARE_FACEBOOK_FAILED_BEFORE, false);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        // Saved as a file URI because a Bundle cannot hold a File as a Parcelable;
        // restoreFromInstanceState turns the path back into a File.
        if (renderedImageFile != null) {
            outState.putParcelable(EXTRA_RENDERED_IMAGE_URI, Uri.fromFile(renderedImageFile));
        }
        outState.putBoolean(EXTRA_SHOULD_SHARE_INSTAGRAM, shouldShareInstagram);
        outState.putBoolean(EXTRA_SHARE_INSTAGRAM, shareInstagram);
        outState.putBoolean(EXTRA_SHARE_FACEBOOK_FAILED, shareFacebookFailed);
        outState.putBoolean(EXTRA_SHARE_FACEBOOK_FAILED_BEFORE, shareFacebookFailedBefore);

        super.onSaveInstanceState(outState);
    }

    private void initFacebook() {
        // Login success goes straight to the upload with a null dialog, because shareFacebook
        // dismissed its own before starting login; cancel and error are both handled as a failed
        // share.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override public void onSuccess(LoginResult loginResult) {
                        postOnFacebookWall(null);
                    }

                    @Override public void onCancel() {
                        onFacebookError();
                    }

                    @Override public void onError(FacebookException error) {
                        onFacebookError();
                    }
                });
    }

    private void initViews() {
        scrollView = ButterKnife.findById(this, R.id.scrollView);
        etCommentField = ButterKnife.findById(this, R.id.et_comment);
        tvCommentField = ButterKnife.findById(this, R.id.tv_comment);
        imageView = ButterKnife.findById(this, R.id.result_photo);
        overlayPager = ButterKnife.findById(this, R.id.overlay_pager);
        overlayIndicator = ButterKnife.findById(this, R.id.overlay_pager_indicator);
        shareButton = ButterKnife.findById(this, R.id.share_run);
        facebookSwitch = ButterKnife.findById(this, R.id.switch_facebook);
        instagramSwitch = ButterKnife.findById(this, R.id.switch_instagram);
    }

    private void initToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_close);
        setSupportActionBar(toolbar);
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The Facebook login result arrives here; only results the callback manager does not claim
        // go on to the superclass.
        if (!facebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void finish() {
        // Removes the rendered file first, then the source image, which is deleted only while
        // imageUri is still set and storage permission is missing.
        removeRenderedFile();

        if (imageUri != null && !hasStoragePermission()) {
            new File(imageUri.getPath()).delete();
        }

        // Reads the follow-up intent stored by newIntent and starts it before super.finish, so it
        // opens as this screen closes.
        Intent launchAfterFinish = (Intent) getIntent().getExtras().get(EXTRA_FINISH_INTENT);
        if (launchAfterFinish != null) {
            startActivity(launchAfterFinish);
        }
        super.finish();
    }


    @Override protected void onResume() {
        super.onResume();
        // Re-reading the toggles on each resume turns Facebook off again and turns Instagram off
        // if the app was uninstalled in the meantime.
        handleToggles();

        // When the Instagram intent was launched, shareInstagram is true and shouldShareInstagram
        // is false. Returning to this screen then shows the Instagram confirmation, once.
        if (!shouldShareInstagram && shareInstagram) {
            shareInstagram = false;
            showInstagramCompletedOverlay();
        }

        // An error the user has not acknowledged, for example one pending when the activity was
        // recreated, is shown again.
        if (shareFacebookFailed) {
            onFacebookError();
        }
    }

    /**
     * When Instagram is pending, the success overlay leads into the Instagram share instead of
     * closing the screen.
     */
    private void showFacebookCompletedOverlay(final boolean shareInstagram) {
        showSharedOverlay(R.drawable.icon_facebook_white_overlay, new Runnable() {
            @Override public void run() {
                if (shareInstagram) {
                    shareInstagram();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * After an earlier Facebook failure the confirmation leaves the screen open; otherwise the
     * screen closes when the overlay ends.
     */
    private void showInstagramCompletedOverlay() {
        Runnable onFinish = null;
        if (!shareFacebookFailedBefore) {
            onFinish = new Runnable() {
                @Override public void run() {
                    finish();
                }
            };
        }
        showSharedOverlay(R.drawable.icon_instagram_white_overlay, onFinish);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        tracker.sendEvent("Training", "training_sharerun_skip");
    }

    /**
     * Sets the listener before the setChecked calls below, so any state change they cause also
     * runs it and stores the result. Example: the stored value is true but Instagram is not
     * installed; the switch is set off, and if it had been on, the listener stores false.
     */
    private void handleToggles() {
        isInstagramSharingActivated = preferences.getBoolean(KEY_INSTAGRAMSHARING_ACTIVATED, true);

        // toggle should be deactivated for every new social networking activity
        isFacebookSharingActivated = false;

        instagramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                boolean activated;
                // Turning the switch on without the app installed shows the install hint and flips
                // the switch back; the nested setChecked(false) runs this listener again with
                // false.
                if (isChecked && !isInstagramInstalled()) {
                    showInstallInstagramDialog();
                    activated = false;
                    instagramSwitch.setChecked(false);
                } else {
                    activated = isChecked;
                }
                isInstagramSharingActivated = activated;
                updateSharedPreferencesToggleStates();
            }
        });

        if (isInstagramSharingActivated && isInstagramInstalled()) {
            instagramSwitch.setChecked(true);
        } else {
            instagramSwitch.setChecked(false);
        }
        facebookSwitch.setChecked(isFacebookSharingActivated);
    }

    private void updateSharedPreferencesToggleStates() {
        // Stores both toggles, though only the Instagram key is read again; apply writes in the
        // background without blocking the UI thread.
        preferences.edit()
                .putBoolean(KEY_INSTAGRAMSHARING_ACTIVATED, isInstagramSharingActivated)
                .putBoolean(KEY_FACEBOOKSHARING_ACTIVATED, isFacebookSharingActivated)
                .apply();
    }

    private void initOverlays() {
        // ensure overlay renders complete screen image size
        ButterKnife.findById(this, R.id.overlay_pager_container)
                .getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;

        // With a background the pager opens on page 1 and the indicator is bound; without one it
        // stays on page 0 and the indicator is hidden but keeps its layout space.
        boolean hasBackground = imageUri != null;
        int width = getResources().getDisplayMetrics().widthPixels;
        // The width passed in is the screen width, the same value used above for the container
        // height, so the preview is square.
        overlayAdapter = new OverlayAdapter(completedEntity, hasBackground, 640, width,
                BaseOverlayView.Rendermode.SCALING, overlayElementClickListener);
        overlayPager.setAdapter(overlayAdapter);

        if (hasBackground) {
            overlayPager.setCurrentItem(1);
            overlayIndicator.setViewPager(overlayPager);
        } else {
            overlayPager.setCurrentItem(0);
            overlayIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private void showSaveToCameraRoll() {
        // Offered only with storage permission; saving writes the current page's render to a new
        // media file.
        if (!hasStoragePermission()) { return; }

        new AlertDialog.Builder(this)
                .setMessage(R.string.socialsharing_dranolio_sharing_save_camera_roll)
                .setPositiveButton(R.string.socialsharing_dranolio_sharing_save, new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialog, final int which) {
                        saveToCameraRoll();
                    }
                })
                .setNegativeButton(R.string.socialsharing_dranolio_sharing_cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialog, final int which) {

                    }
                })
                .show();
    }

    private void saveToCameraRoll() {
        // When no file is returned, nothing happens; otherwise the callback only dismisses the
        // dialog, whatever the result.
        File imageFile = FileUtils.getOutputMediaFile(this, null);
        if (imageFile != null) {
            loadingDialog = DialogUtils.createAppCompatLoadingDialog(this);
            loadingDialog.show();
            startRendering(imageFile, new Action1<Boolean>() {
                @Override public void call(final Boolean success) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    private void handleCtaButton() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each share starts fresh, so flags from an earlier attempt cannot trigger
                // Instagram or keep the screen open.
                clearAllShareStates();
                clearFocusInCommentField();

                // The label is picked by the current pager page, so trackingOverlayLabels needs an
                // entry for every page.
                tracker.sendEventWithLabel(
                        "Training",
                        "training_sharerun_style",
                        SharingTrackingConstants.trackingOverlayLabels[overlayPager.getCurrentItem()]
                );
                boolean noToggleSelected = !facebookSwitch.isChecked() && !instagramSwitch.isChecked();

                if (noToggleSelected) {
                    showActivateOneToggle();
                } else {
                    startRendering();
                }
            }
        });
    }

    /**
     * Checks connectivity, then renders into a new file and passes the loading dialog on to
     * startSharing; the previous render is removed first so every share uses a new file.
     */
    private void startRendering() {
        if (!ConnectivityUtils.isOnline(this)) {
            showOfflineDialog();
        } else {
            // Stays disabled after a share starts. It is enabled again by onFacebookError or
            // when rendering or loading the background fails.
            shareButton.setEnabled(false);
            removeRenderedFile();
            loadingDialog = DialogUtils.createAppCompatLoadingDialog(this);
            loadingDialog.show();
            renderedImageFile = FileUtils.getOutputMediaFile(this, "Dranolio");

            startRendering(renderedImageFile, new Action1<Boolean>() {
                @Override public void call(final Boolean success) {
                    if (success) {
                        startSharing(loadingDialog);
                    } else {
                        loadingDialog.dismiss();
                        shareButton.setEnabled(true);
                        showRenderingError();
                    }
                }
            });
        }
    }

    /**
     * Shared by saving and sharing: with a background it decodes the source through Picasso,
     * otherwise it draws the overlay alone. The load-failure branch always re-enables the share
     * button and shows the error, even when saveToCameraRoll made the call.
     */
    private void startRendering(final File outputFile, final Action1<Boolean> action) {
        if (imageUri != null) {
            loadedBitmapTarget = new Target() {
                @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    resizeAndSaveBitmap(bitmap, outputFile, action);
                }

                @Override public void onBitmapFailed(final Drawable errorDrawable) {
                    loadingDialog.dismiss();
                    shareButton.setEnabled(true);
                    showRenderingError();
                }

                @Override public void onPrepareLoad(final Drawable placeHolderDrawable) {
                }
            };

            Picasso.with(this).load(imageUri).into(loadedBitmapTarget);
        } else {
            resizeAndSaveBitmap(null, outputFile, action);
        }
    }

    /**
     * Facebook goes first when its switch is on, and Instagram then waits on shouldShareInstagram.
     * For Instagram alone, the dialog is closed before the Instagram app is launched.
     */
    private void startSharing(Dialog loadingDialog) {
        if (facebookSwitch.isChecked()) {
            if (instagramSwitch.isChecked()) {
                shouldShareInstagram = true;
                shareInstagram = false;
                tracker.sendEventWithLabel("Training", "training_sharerun_share", "fb_inst");
            } else {
                tracker.sendEventWithLabel("Training", "training_sharerun_share", "fb");
            }
            shareFacebook(loadingDialog);
        } else {
            loadingDialog.dismiss();
            if (instagramSwitch.isChecked()) {
                tracker.sendEventWithLabel("Training", "training_sharerun_share", "inst");
                shareInstagram();
            }
        }
    }

    /**
     * Draws the composite on the calling thread using the current page's view; only the JPEG write
     * runs on the io scheduler. Any exception while opening or compressing yields false, and
     * errors on close are ignored.
     */
    private void resizeAndSaveBitmap(final Bitmap background, final File outputFile, Action1<Boolean> callback) {
        // Kept in a field so onDestroy can recycle it.
        renderedBitmap = overlayAdapter.getOverlayView(overlayPager.getCurrentItem())
                .resizeBitmap(background, 640);

        bindObservable(Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(outputFile);
                    return renderedBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                            out);
                } catch (Exception ex) {
                    return false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())).subscribe(callback);
    }

    private boolean isInstagramInstalled() {
        return Utils.isAppInstalled(this, PACKAGE_NAME_INSTAGRAM);
    }

    private boolean hasStoragePermission() {
        return Permissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Sets shareInstagram before launching so that onResume shows the confirmation when the user
     * returns. The FileProvider authority has to match a provider declared by the app, and
     * renderedImageFile must already hold a finished render.
     */
    private void shareInstagram() {
        shouldShareInstagram = false;
        shareInstagram = true;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(PACKAGE_NAME_INSTAGRAM);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri imageUri = FileProvider.getUriForFile(this, "com.dranolio.running.fileprovider", renderedImageFile);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        // If no activity can handle the intent, the install hint is shown instead.
        if (Utils.isIntentSafe(this, shareIntent)) {
            startActivity(shareIntent);
        } else {
            showInstallInstagramDialog();
        }
    }

    /**
     * A valid, unexpired token with publish_actions uploads at once; otherwise the login flow asks
     * for that permission, and the upload resumes from the login callback.
     */
    private void shareFacebook(final Dialog loadingDialog) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        boolean loggedIn = token != null && !token.isExpired();
        boolean hasPublishPermission = loggedIn && token.getPermissions().contains(FACEBOOK_PUBLISH_PERMISSION);
        if (hasPublishPermission) {
            postOnFacebookWall(loadingDialog);
        } else {
            loadingDialog.dismiss();
            LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList(FACEBOOK_PUBLISH_PERMISSION));
        }
    }

    private void showOfflineDialog() {
        new AlertDialog.Builder(this)
            .setPositiveButton(getString(R.string.socialsharing_dranolio_sharing_dialog_ok), null)
            .setMessage(getString(R.string.socialsharing_dranolio_sharing_error_no_network_connection))
                .show();
    }

    private void clearFocusInCommentField() {
        // Clearing focus fires the focus listener, which copies the text back to the label and
        // hides the keyboard.
        if (etCommentField.hasFocus()) {
            etCommentField.clearFocus();
        }
    }

    private void postOnFacebookWall(Dialog loadingDialog) {
        // A null dialog means the call came from the login callback, so a new loading dialog is
        // shown here.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createAppCompatLoadingDialog(this);
            loadingDialog.show();
        }

        // The comment is read here on the calling thread, before the work moves to the io
        // scheduler.
        final String comment = etCommentField.getText().toString();
        final Dialog finalLoadingDialog = loadingDialog;
        bindObservable(Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The async Graph callback writes into this array and releases the latch, which
                // turns the request into a blocking call on the io thread. Example: with no
                // callback within 15000 ms the count stays at 1, the task is cancelled, and the
                // default false is returned.
                final boolean[] resultHolder = new boolean[1];

                final CountDownLatch latch = new CountDownLatch(1);
                GraphRequest.Callback callback = new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(final GraphResponse response) {
                        // Counts as success only when a response arrived and it carries no error.
                        resultHolder[0] = response != null && response.getError() == null;

                        latch.countDown();
                    }
                };

                GraphRequestAsyncTask task = GraphRequest.newUploadPhotoRequest(
                        AccessToken.getCurrentAccessToken(), FACEBOOK_PHOTO_PATH, renderedImageFile, comment, null,
                        callback
                ).executeAsync();

                latch.await(FACEBOOK_UPLOAD_IMAGE_TIMEOUT, TimeUnit.MILLISECONDS);

                // A count of 1 means the callback never ran within the timeout.
                if (latch.getCount() == 1) {
                    task.cancel(true);
                }

                return resultHolder[0];
            }
        })
                .subscribeOn(Schedulers.io()))
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(final Boolean didSucceed) {
                        // On success, the value of shouldShareInstagram at this moment decides
                        // whether Instagram follows.
                        if (didSucceed) {
                            showFacebookCompletedOverlay(shouldShareInstagram);
                        } else {
                            onFacebookError();
                        }
                        finalLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * The file is kept when storage permission exists and deleted otherwise; the reference is
     * cleared in both cases.
     */
    private void removeRenderedFile() {
        if (renderedImageFile != null) {
            if (!hasStoragePermission()) {
                renderedImageFile.delete();
            }
            renderedImageFile = null;
        }
    }

    private void onFacebookError() {
        // The flag is set before the dialog opens, so if the activity is recreated before
        // dismissal, onResume shows the dialog again; the share button is re-enabled for a retry.
        shareFacebookFailed = true;
        shareButton.setEnabled(true);
        showFacebookErrorDialog();
    }

    private void showFacebookErrorDialog() {
        // Only one error dialog at a time; a further failure while it is showing opens nothing
        // new.
        if (facebookErrorDialog == null || !facebookErrorDialog.isShowing()) {
            facebookErrorDialog = new AlertDialog.Builder(this)
                    .setPositiveButton(getString(R.string.socialsharing_dranolio_sharing_dialog_ok), null)
                    .setMessage(getString(R.string.socialsharing_dranolio_sharing_facebook_error_message))
                    .create();
            facebookErrorDialog.show();
            // Dismissing the dialog acknowledges the error. The flag is cleared,
            // shareFacebookFailedBefore stops the later Instagram confirmation from closing the
            // screen, and a pending Instagram share goes ahead.
            facebookErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override public void onDismiss(final DialogInterface dialog) {
                    shareFacebookFailed = false;
                    shareFacebookFailedBefore = true;
                    facebookErrorDialog = null;

                    if (shouldShareInstagram) {
                        shareInstagram();
                    }
                }
            });
        }
    }

    private void clearAllShareStates() {
        shareInstagram = false;
        shouldShareInstagram = false;
        shareFacebookFailed = false;
        shareFacebookFailedBefore = false;
    }

    private void showRenderingError() {
        Toast.makeText(this, R.string.socialsharing_dranolio_sharing_error_load_image, Toast.LENGTH_LONG).show();
    }

    /**
     * Fades the overlay in over 500 ms, then after 2000 ms runs onComplete and hides it, unless
     * the activity is already finishing; with a null onComplete the screen simply stays open.
     */
    private void showSharedOverlay(@DrawableRes final int drawable, @Nullable final Runnable onComplete) {
        final View savedOverlay = ButterKnife.findById(this, R.id.saved_overlay);
        TextView tvOverlay = ButterKnife.findById(this, R.id.saved_overlay_textview);
        tvOverlay.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        savedOverlay.setVisibility(View.VISIBLE);
        savedOverlay.setAlpha(0.0f);
        savedOverlay.animate()
                .alpha(1.0f)
                .setDuration(500)
                .setInterpolator(new AccelerateInterpolator())
                .start();
        savedOverlay.postDelayed(new Runnable() {
            @Override public void run() {
                if (!isFinishing()) {
                    if (onComplete != null) {
                        onComplete.run();
                    }
                    savedOverlay.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    private void handleCommentField() {
        // Both the label and the editor start from the entity's comment; tapping the label swaps
        // it for the editor.
        tvCommentField.setText(completedEntity.getComment());
        etCommentField.setText(completedEntity.getComment());

        // Show EditText on click
        tvCommentField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCommentField.setVisibility(View.GONE);
                etCommentField.setVisibility(View.VISIBLE);
                etCommentField.requestFocus();
            }
        });

        etCommentField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // Losing focus copies the edited text to the label, hides the keyboard and
                // re-enables scrolling; gaining focus puts the cursor at the end, opens the
                // keyboard and locks scrolling.
                if (!hasFocus) {
                    tvCommentField.setText(etCommentField.getText().toString());
                    tvCommentField.setVisibility(View.VISIBLE);
                    etCommentField.setVisibility(View.GONE);
                    ViewUtils.hideKeyboard(SocialNetworksSharingActivity.this, etCommentField.getWindowToken());
                    scrollView.setEnableScrolling(true);
                } else {
                    etCommentField.setSelection(etCommentField.getText().length());
                    imm.showSoftInput(v, 0);
                    scrollView.setEnableScrolling(false);
                }
            }
        });
    }

    private void scrollToBottom() {
        int height = scrollView.getHeight();
        // Animates scrollY toward the scroll view's own height with an accelerating curve.
        ObjectAnimator yTranslation = ObjectAnimator.ofInt(scrollView, "scrollY", height);
        yTranslation.setInterpolator(new AccelerateInterpolator());
        yTranslation.start();
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar close icon is tracked as a skip, like back, and goes through finish so
        // cleanup and the follow-up intent run.
        if (item.getItemId() == android.R.id.home) {
            tracker.sendEvent("Training", "training_sharerun_skip");
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void showInstallInstagramDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.socialsharing_dranolio_sharing_dialog_ok), null)
                .setMessage(getString(R.string.socialsharing_dranolio_sharing_instagram_missing_message))
                .create().show();
    }

    private void showActivateOneToggle() {
        new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.socialsharing_dranolio_sharing_dialog_ok), null)
                .setMessage(getString(R.string.socialsharing_dranolio_sharing_sharing_not_possible_message))
                .create().show();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending background load so its target no longer receives a bitmap, then
        // recycles the last render.
        if (loadedBitmapTarget != null) {
            Picasso.with(this).cancelRequest(loadedBitmapTarget);
        }
        if (renderedBitmap != null) {
            renderedBitmap.recycle();
        }
    }
}
