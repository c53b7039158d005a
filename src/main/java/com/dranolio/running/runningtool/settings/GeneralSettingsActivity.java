/*
 * Runs the general settings screen: it loads the user's profile into the avatar view, the
 * marketing-consent switch and a data-bound view model, and sends each settings row to another
 * screen, a URL, a mail draft or a dialog. activeUserProfile, filled by loadUser, is the shared
 * state that contact mail, export, consent changes and email updates read or change; until it
 * loads, export and consent changes show an offline toast. Logout first syncs cached data, then
 * sends a logout request, then clears tokens and preferences and opens the welcome screen. A
 * confirmed account deletion goes through that same logout. New avatar pictures arrive through
 * onActivityResult, are uploaded, and then trigger a fresh profile load.
 */
package com.dranolio.running.runningtool.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.login.LoginManager;
import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.core.util.IntentUtils;
import com.dranolio.running.BuildConfig;
import com.dranolio.running.R;
import com.dranolio.running.activities.HtmlResourceActivity;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.WelcomeActivity;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.usersettings.UserSettingsPreferenceChangeListener;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.running.util.AvatarUtil;
import com.dranolio.running.util.ContentResolverByteSource;
import com.dranolio.running.util.NetworkUtil;
import com.dranolio.running.util.RxDialog;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.util.UrlLauncher;
import com.dranolio.running.view.ListenerDialogFragment;
import com.dranolio.running.view.UserAvatarView;
import com.google.common.base.Joiner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GeneralSettingsActivity extends BaseSettingsActivity
        implements DeleteUserAccountFragment.AccountSuccessfullyDeletedListener, ListenerDialogFragment.DialogListener {

    /**
     * After a successful photo upload or consent update, its personalData stream gets a null
     * event.
     */
    @Inject
    ConfigurationChangeObserver configChangeObserver;

    @Inject
    GATracker tracker;

    @Bind(R.id.settings_avatar)
    UserAvatarView userAvatarView;

    @Bind(R.id.settings_personalize_marketing)
    SwitchCompat personalizedMarketinSwitch;

    @Inject
    @Named(UserSettingsPreferenceChangeListener.INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER)
    SharedPreferences.OnSharedPreferenceChangeListener userSettingsPrefenceChangeListener;
    @Inject
    UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    @Inject
    DranolioClient dranolioClient;
    @Inject
    BaseApplication baseApplication;

    @Inject
    DevicePreferencesHelper devicePreferencesHelper;

    /**
     * Set by the loadUser call in onCreate, so it already exists when onPause reads it. Each later
     * loadUser replaces it.
     */
    private Subscription loadUserSubscription;
    /**
     * True only when the profile load was still running at the last onPause.
     */
    private boolean reloadUserOnResume;

    private GeneralSettingsViewModel viewModel = new GeneralSettingsViewModel(this);

    /**
     * Stays null until a load returns a user, and becomes null again if a later load returns none.
     */
    @Nullable
    private UserProfile activeUserProfile;

    @OnLongClick(R.id.settings_logo)
    boolean showBuildInformation() {
        // Four build values, one per line.
        String message = Joiner.on('\n').join(
                BuildConfig.BUILD_TIMESTAMP,
                BuildConfig.GIT_SHA1,
                BuildConfig.VERSION_CODE,
                BuildConfig.VERSION_NAME);
        // The OK button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.fl_mob_run_common_ok), null)
                .show();
        return true;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, GeneralSettingsActivity.class);
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The dialog is fetched before the switch because both branches work with the file it last
        // prepared. Other request codes pass through to super only.
        ChangePictureDialog pictureDialog = viewModel.getPictureDialog();

        switch (requestCode) {
            // photo taken with the camera
            case 1238:
                if (resultCode == RESULT_OK) {
                    handlePictureFromCamera(pictureDialog);
                }
                break;
            // picture picked from the gallery
            case 3731:
                // The picked image is copied from the result's URI, so a cancelled pick, or one
                // with no Intent or URI, is dropped without feedback.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    handlePictureFromGallery(pictureDialog, data);
                }
                break;
        }
    }

    @OnClick(R.id.settings_coach)
    public void onCoachClicked() {
        CoachSettingsActivity.start(this);
    }

    @OnClick(R.id.settings_contact)
    public void onContactUsClicked() {
        // activeUserProfile is passed as it is, so before the profile loads the helper receives
        // null.
        ContactMailHelper.openEmailClient(this, activeUserProfile,
                getString(R.string.support_email_address));
    }

    @Override
    public void onDialogShows() {
    }

    @Override
    public void onDialogNegativeClicked(String tag) {
        // For every tag except delete_account_dialog, the negative button logs out at once, with
        // no data sync first. Tokens are cleared on both the success and the error callback.
        if (!tag.equals("delete_account_dialog")) {
            logoutRequestObservable()
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void logoutResponse) {
                            deleteTokensAndFinish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            deleteTokensAndFinish();
                        }
                    });
        }
    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        // Only the delete-account confirmation acts here. It opens the deletion progress fragment,
        // and this activity listens for that fragment's success through
        // onAccountDeletedSuccessfully.
        if (tag.equals("delete_account_dialog")) {
            DeleteUserAccountFragment deleteAccountDialog = new DeleteUserAccountFragment();
            deleteAccountDialog.show(getSupportFragmentManager(), "Deleting_Account_in_Progress");
        }
    }

    @OnClick(R.id.settings_personal_info)
    public void onPersonalInfoClicked() {
        PersonalDataSettingsActivity.start(this);
    }

    @OnClick(R.id.settings_logout)
    protected void logout() {
        // The identifier is cleared before the sync starts, so it stays cleared even if the logout
        // chain fails and the user stays on this screen.
        baseApplication.setUserIdentifier("");

        tracker.sendEvent("Profile", "profile_settings_logout");

        // Sync and logout start from the emission of RxDialog.appears for the loading dialog. On
        // failure the throwable goes to L.e and no navigation happens, so tokens are kept.
        RxDialog.appears(DialogUtils
                .createAppCompatLoadingDialog(this,
                        R.string.fl_and_run_logout_progress_message))
                .flatMap(new Func1<Void, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Void aVoid) {
                        return handleLogout();
                    }
                })
                .subscribe(new Action1<Void>() {
                               @Override
                               public void call(Void voidResponse) {
                                   deleteTokensAndFinish();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                L.e(GeneralSettingsActivity.this, "logout failed", throwable);
                            }
                        });
    }

    private Observable<Void> handleLogout() {
        // The logout request starts only after syncData emits; the Integer it emits is ignored. If
        // the sync errors, no logout request is sent and the error reaches logout's error action.
        return syncData().flatMap(new Func1<Integer, Observable<Void>>() {
            @Override
            public Observable<Void> call(Integer result) {
                return logoutRequestObservable();
            }
        });
    }

    private Observable<Integer> syncData() {
        // doOnError shows the sync error dialog as a side effect; the error still travels on
        // downstream.
        return dataManager.syncCachedData()
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogoutSyncErrorDialog.newInstance().showDialog(getSupportFragmentManager());
                    }
                });
    }

    private Observable<Void> logoutRequestObservable() {
        // Observable.create defers the request until subscription, so each subscriber sends its
        // own logout request.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                logoutRequest(subscriber);
            }
        });
    }

    private void logoutRequest(final Subscriber<? super Void> subscriber) {
        // The request's own subscription is not kept, so unsubscribing from the outer observable
        // does not cancel the request.
        dataManager.logout(RequestBuilder.buildLogoutRequest(sharedPreferenceManager.loadUserId(),
                sharedPreferenceManager.loadRefreshToken()))
                .compose(RxUtils.<Void>scheduleObservable())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                })
                .subscribe(new Action1<Void>() {
                       @Override
                       public void call(Void logoutResponse) {
                       }
                   }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                             L.e(this, "logout request failed", throwable);
                        }
                    });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before loadUser, the listener wiring and onResume, so injected fields
        // such as tracker and the preference helpers are set before any of them is used.
        BaseApplication.get(this).appInjector().inject(this);
        // binding variable id of the view model
        getViewDataBinding().setVariable(26, viewModel);

        initToolbar();
        loadUser();

        // The listener is attached last. setPersonalizedMarketinSwitchChecked turns its flag off
        // around code-driven setChecked calls, so only user taps reach
        // updatePersonalizedMarketing.
        personalizedMarketinSwitch.setOnCheckedChangeListener(personalizedMarketingListener);
    }

    @Override
    protected void onPause() {
        // Cancels a pending profile load so its callback does not touch views after the screen is
        // paused. onResume starts it again.
        reloadUserOnResume = !loadUserSubscription.isUnsubscribed();
        RxUtils.safeUnsubscribe(loadUserSubscription);
        super.onPause();
    }

    @OnClick(R.id.settings_faq)
    protected void onFaqClicked(TextView view) {
        tracker.sendEvent("Profile", "profile_settings_faq");

        // The row's tag must be a String URL, or the cast throws. The terms row below relies on
        // the same rule.
        UrlLauncher.launchUrl(this, (String) view.getTag());
    }

    @OnClick(R.id.settings_terms_and_conditions)
    protected void onTermsClicked(TextView view) {
        UrlLauncher.launchUrl(this, (String) view.getTag());
    }

    @OnClick(R.id.settings_data_privacy)
    protected void onInfoButtonClicked(TextView view) {
        // Here the tag names an HTML resource for HtmlResourceActivity, in the same way
        // acknowledgements.html is passed below.
        Intent intent = HtmlResourceActivity.newIntent(this, (String) view.getTag());
        startActivity(intent);
    }

    @OnClick(R.id.settings_acknowledgements)
    protected void onAcknowledgementsClicked() {
        Intent intent = HtmlResourceActivity.newIntent(this, "acknowledgements.html");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.sendScreenName("profile_settings");
        // checkForUpdatedUser runs on every resume. The profile is reloaded only if onPause cut
        // off a pending load; otherwise the profile from the last completed load is kept.
        checkForUpdatedUser();
        if (reloadUserOnResume) {
            loadUser();
        }
    }

    @Override
    String getToolbarTitle() {
        return getString(R.string.fl_mob_run_navigation_settings_title);
    }

    @Override
    void onUserUpdated(String userEmail) {
        // Keeps the cached profile's email in step with the updated user's email. Before the
        // profile has loaded, this does nothing.
        if (activeUserProfile != null) {
            activeUserProfile.setEmail(userEmail);
        }
    }

    private void deleteTokensAndFinish() {
        // Clears the login state in order: the LoginManager session, stored tokens, device
        // preferences, then user settings.
        LoginManager.getInstance().logOut();
        sharedPreferenceManager.deleteAllLoginRelatedValues();
        devicePreferencesHelper.clear();
        // The change listener is unregistered before the user settings are cleared, so the clear
        // is not reported to it.
        userSettingsPreferencesHelper.unregisterOnChangeListener(userSettingsPrefenceChangeListener);
        userSettingsPreferencesHelper.clear();
        // finish comes after the welcome screen starts, so back does not return to settings.
        WelcomeActivity.start(this);
        finish();
    }

    private void handlePictureFromCamera(ChangePictureDialog pictureDialog) {
        File photoFile = pictureDialog.getCurrentPhotoFile();
        // With no prepared photo file there is nothing to upload, and the camera result is
        // ignored.
        if (photoFile == null) {
            return;
        }

        if (NetworkUtil.isNetworkAvailable(this)) {
            uploadPhoto(photoFile);
        } else {
            Toast.makeText(this, R.string.fl_and_run_error_load_data, Toast.LENGTH_LONG).show();
        }
    }

    private void handlePictureFromGallery(ChangePictureDialog pictureDialog, Intent data) {
        Uri mediaUri = data.getData();

        File targetFile = pictureDialog.getCurrentPhotoFile();
        if (targetFile == null) {
            return;
        }

        // The gallery image is copied into the dialog's target file, so both branches upload a
        // local File. If the copy fails, an error toast shows and no upload happens.
        ContentResolverByteSource byteSource =
                new ContentResolverByteSource(getContentResolver(), mediaUri);
        if (!byteSource.writeToFile(targetFile)) {
            L.e(this, "handlePictureFromGallery failed");
            Toast.makeText(this, R.string.fl_and_run_error_load_data, Toast.LENGTH_LONG).show();
            return;
        }

        // The network is checked only after the copy, so offline the copied file is written but
        // not uploaded.
        if (NetworkUtil.isNetworkAvailable(this)) {
            uploadPhoto(targetFile);
        } else {
            Toast.makeText(this, R.string.fl_and_run_error_load_data, Toast.LENGTH_LONG).show();
        }
    }

    private void loadUser() {
        loadUserSubscription = dataManager.loadUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileRequest>() {
                               @Override
                               public void call(UserProfileRequest userProfileRequest) {
                                   // Assigned even when null, which drops any earlier profile. A
                                   // later load that returns no user therefore makes export and
                                   // consent changes show the offline toast again.
                                   activeUserProfile = userProfileRequest.getUser();
                                   // An empty profile leaves the avatar, the switch and the
                                   // view model untouched.
                                   if (activeUserProfile != null) {
                                       AvatarUtil
                                               .updateUserAvatarView(userAvatarView, userProfileRequest.getUser());

                                       // Goes through the helper so that showing the stored
                                       // consent does not send an update request.
                                       setPersonalizedMarketinSwitchChecked(
                                               activeUserProfile.isPersonalizedMarketingConsent());
                                       viewModel.updateUserProfile(activeUserProfile);
                                   }

                                   // Runs even when no user came back, so pending view-model
                                   // changes reach the views now rather than on the next frame.
                                   getViewDataBinding().executePendingBindings();
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                L.e(GeneralSettingsActivity.class, throwable.getMessage(), throwable);
                                // On failure ErrorHandler gets this activity, and
                                // activeUserProfile keeps its previous value.
                                ErrorHandler.handleError(GeneralSettingsActivity.this,
                                        throwable);
                            }
                        });
    }

    private void uploadPhoto(File photoFile) {
        // The loading dialog is shown before the request, and both callbacks dismiss it.
        final Dialog loadingDialog = DialogUtils
                .createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
        loadingDialog.show();

        dranolioClient.uploadUserImage(this, photoFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest userProfileRequest) {
                        // The upload response is ignored; the profile is reloaded instead, and
                        // that load replaces loadUserSubscription.
                        loadUser();
                        configChangeObserver.personalData.onNext(null);
                        loadingDialog.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "upload image failed",  throwable);
                        loadingDialog.dismiss();
                        Toast.makeText(GeneralSettingsActivity.this,
                                "Error uploading profile picture",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    @OnClick(R.id.settings_delete_account)
    void onDeleteAccount() {
        ConfirmDeleteAccountDialog.newInstance().showDialog(getSupportFragmentManager());
    }

    @Override
    public void onAccountDeletedSuccessfully() {
        // After a deletion the full logout runs, sync and server request included, before local
        // tokens are cleared.
        logout();
    }

    @OnClick(R.id.settings_export_account_data)
    void exportUserData() {
        // Export needs the loaded profile because the mail body contains its email.
        if (activeUserProfile == null) {
            Toast.makeText(this, R.string.fl_mob_run_common_offline, Toast.LENGTH_LONG).show();
        } else {
            Intent intent =
                    new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.mailto), null));
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    getString(R.string.fl_mob_run_settings_export_training_activity_cta));
            intent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.fl_mob_run_settings_export_training_activity_text)
                            + "\n\n" + getContactAdditionalInfo());
            // When isIntentSafe returns false, a toast is shown instead of starting the activity.
            if (IntentUtils.isIntentSafe(this, intent)) {
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.fl_and_run_settings_error_email, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Requires a non-null activeUserProfile; its only caller checks that first. The result has the
     * support-info header, then lines for the email, the current date in the default locale's
     * format, "Running; VERSION_NAME; VERSION_CODE", and "model; release; locale", where the
     * locale prints like en_US.
     */
    private String getContactAdditionalInfo() {
        String deviceName = Build.MODEL;
        String deviceVersion = Build.VERSION.RELEASE;
        String currentDate = SimpleDateFormat.getDateTimeInstance().format(new Date());
        String userEmail = activeUserProfile.getEmail();

        return getString(R.string.fl_mob_run_support_mail_body_supportinfo) + "\n"
                + getString(R.string.fl_mob_run_support_mail_body_useremail) + userEmail + "\n"
                + getString(R.string.fl_mob_run_support_mail_body_currentdate) + currentDate + "\n"
                + getString(R.string.fl_mob_run_support_mail_body_applicatonname)
                + " Running; " + BuildConfig.VERSION_NAME + "; " + BuildConfig.VERSION_CODE + "\n"
                + getString(R.string.fl_mob_run_support_mail_body_devicename) + deviceName + "; "
                + deviceVersion + "; " + Locale.getDefault();
    }

    @Override
    protected boolean isMainNavigationItem() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_settings;
    }

    @Override
    public int getTitleId() {
        return R.string.fl_mob_run_navigation_settings_title;
    }

    /**
     * Built at construction time, so it exists before onCreate attaches it. It forwards each user
     * toggle's new state.
     */
    private OnSwitchManuallyChangedListener personalizedMarketingListener = new OnSwitchManuallyChangedListener() {
        @Override
        void onChanged(boolean newState) {
            updatePersonalizedMarketing(newState);
        }
    };

    private void updatePersonalizedMarketing(final boolean isChecked) {
        // Without a loaded profile nothing is sent, and only the offline toast appears.
        if (activeUserProfile == null) {
            Toast.makeText(this, R.string.fl_mob_run_common_offline, Toast.LENGTH_LONG).show();
            return;
        }

        final Dialog loadingDialog = DialogUtils
                .createAppCompatLoadingDialog(this, R.string.fl_and_run_saving);
        loadingDialog.show();

        // The consent is written into the cached profile first, because the update request is
        // built from that profile.
        activeUserProfile.setPersonalizedMarketingConsent(isChecked);

        dataManager.updateUser(RequestBuilder.buildUserUpdateRequest(activeUserProfile))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest user) {
                        // In RxJava 1 an exception thrown from the onNext action is sent on to the
                        // error action. So a null user dismisses the dialog, flips the switch back
                        // and shows the offline toast.
                        if (user == null) {
                            throw new IllegalStateException();
                        }

                        L.e(this, "upload personal data successful");
                        // The returned user is handed to sharedPrefUserSyncManager before other
                        // screens are notified through personalData.
                        sharedPrefUserSyncManager.syncUserData(user);
                        configChangeObserver.personalData.onNext(null);
                        loadingDialog.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "upload personal data failed", throwable);
                        loadingDialog.dismiss();

                        // Sets the switch back to its state before the tap. Going through the
                        // helper keeps this from sending another update.
                        setPersonalizedMarketinSwitchChecked(!isChecked);

                        Toast.makeText(GeneralSettingsActivity.this, R.string.fl_mob_run_common_offline, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void setPersonalizedMarketinSwitchChecked(boolean isChecked) {
        // The flag goes false before setChecked and back to true after it. The change is then
        // treated as code-driven, and later taps are handled again.
        personalizedMarketingListener.setUpdatingCheckedStateManuallyFromUser(false);
        personalizedMarketinSwitch.setChecked(isChecked);
        personalizedMarketingListener.setUpdatingCheckedStateManuallyFromUser(true);
    }
}
