/*
 * Screen shown after registration that asks the user to confirm their mail address. The user data
 * arrives through the intent or the saved state and is pushed into a ConfirmMailViewModel, which
 * the data-binding layout displays. From here the user can open the change-mail screen, whose
 * result replaces the user data, or ask for the confirmation mail to be sent again through a
 * touchable span. The user can also try to log in with the stored email and password. Login
 * success opens the splash screen, a wrong password opens a dialog, and the two Rx subscriptions
 * are cancelled in onPause.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.ConfirmMailActivityBinding;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.login.errors.DranolioUserApiError;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.password.EmailLoginResponse;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.ListenerDialogFragment;
import com.dranolio.running.view.TouchableSpan;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscription;
import rx.functions.Action1;

public class ConfirmMailActivity extends AppCompatActivity implements ListenerDialogFragment.DialogListener {

    /**
     * Bundle key under which onSaveInstanceState stores the wrapped user data for restoring in
     * onCreate.
     */
    private static final String KEY_SAVED_INSTANCE_USER = "key saved instance user";

    private static final String EXTRA_USER_DATA = "user data";
    private static final String EXTRA_USER_NEWSLETTER = "user newsletter subscription";
    private static final String EXTRA_ALLOW_CHANGE_MAIL = "allow change mail";

    /**
     * Request code that startForResult passes to startActivityForResult, so the caller can match
     * this screen's result.
     */
    public static final int REQUEST_CODE = 100;

    private ConfirmMailViewModel viewModel;
    private ConfirmMailActivityBinding binding;

    @Bind(R.id.resend) TextView resendText;
    @Bind(R.id.change) TextView changeButton;
    @Inject DranolioClient dataManager;
    @Inject GATracker tracker;

    /**
     * Holds the email and password that onLogin and resendMail send. It is replaced when the
     * change-mail screen returns.
     */
    private UserData userData;
    private Subscription confirmSubscription;
    private Subscription loginSubscription;

    /**
     * Wraps the user data with Parceler, because the intent can only carry it as a Parcelable.
     * restoreUserDataFromIntent unwraps it under the same key.
     */
    public static void startForResult(final Activity activity,
                                      @NonNull final UserData userData,
                                      final boolean hasNewsLetterSubscription,
                                      final boolean allowMailChange) {
        final Intent intent = new Intent(activity, ConfirmMailActivity.class);
        intent.putExtra(EXTRA_USER_DATA, Parcels.wrap(userData));
        intent.putExtra(EXTRA_USER_NEWSLETTER, hasNewsLetterSubscription);
        intent.putExtra(EXTRA_ALLOW_CHANGE_MAIL, allowMailChange);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // 200 is the request code of the change mail screen
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // A successful result without extras leaves the current user data and view model
            // unchanged.
            if (intent == null || intent.getExtras() == null) {
                L.e(this, "missing data from change mail screen");
                return;
            }

            // The result intent must carry the new user data under this screen's own
            // EXTRA_USER_DATA key. Rebinding the view model makes the layout show the new name and
            // mail.
            userData = Parcels.unwrap(intent.getParcelableExtra(EXTRA_USER_DATA));
            viewModel.setUserData(userData);
            binding.setConfirmMailViewModel(viewModel);
        } else {
            // Results for any other request code go to the default handling.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before setUserData, because setUserData writes the loaded user
        // data into it.
        viewModel = new ConfirmMailViewModel(this);

        setUserData(savedInstanceState);
        // The default result is OK. Only the positive button of the wrong-password dialog turns it
        // into RESULT_CANCELED.
        setResult(Activity.RESULT_OK);

        // The layout is inflated after the user data is loaded, so the first binding already shows
        // the name, mail and background.
        binding = DataBindingUtil.setContentView(this, R.layout.confirm_mail_activity);
        binding.setConfirmMailViewModel(viewModel);

        // Views are bound only after setContentView, and initChangeMailButton and initResendButton
        // depend on these fields.
        ButterKnife.bind(this);

        initChangeMailButton();
        initResendButton();

        // Injection comes last, which is enough because tracker is first used in onResume and
        // dataManager only on a click.
        BaseApplication.get(this).appInjector().inject(this);
    }

    private void initChangeMailButton() {
        // The change button stays visible unless the caller passed false for allowMailChange.
        if (!isMailChangeAllowed()) {
            changeButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("register_confirmemail");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the user data lets a recreated activity restore it through setUserData without
        // reading the intent again, and so keeps a mail that was changed on the change-mail
        // screen.
        outState.putParcelable(KEY_SAVED_INSTANCE_USER, Parcels.wrap(userData));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both requests are cancelled when the screen pauses, so their callbacks do not run on a
        // screen in the background.
        RxUtils.safeUnsubscribe(loginSubscription);
        RxUtils.safeUnsubscribe(confirmSubscription);
    }

    @OnClick(R.id.change) void onChangeMail() {
        // Hands over the current user data and the newsletter flag. The result comes back in
        // onActivityResult.
        ChangeMailActivity.startForResult(this, userData, hasMailSubscription());
    }

    @OnClick(R.id.login) void onLogin() {
        // Logs in with the email and password kept in userData. Success opens the splash screen
        // and does not finish this activity. A failure is first tracked as "not confirmed" and
        // then passed to handleError.
        loginSubscription = dataManager
                .loginViaEmail(RequestBuilder.buildEmailLoginRequest(userData.getEmail(), userData.getPassword()))
                .compose(RxUtils.<EmailLoginResponse>scheduleObservable())
                .subscribe(
                        new Action1<EmailLoginResponse>() {
                            @Override
                            public void call(EmailLoginResponse response) {
                                SplashScreen.start(ConfirmMailActivity.this);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                tracker.sendEvent("Register", "register_confirmemail_notconfirmed");
                                handleError(throwable);
                            }
                        });
    }

    private void handleError(final Throwable throwable) {
        // A wrong password gets its own dialog, and its buttons come back through the
        // DialogListener callbacks below. Every other error goes to the shared ErrorHandler.
        if (isPasswordIncorrectError(throwable)) {
            PasswordInvalidDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            ErrorHandler.handleError(this, throwable);
        }
    }

    private boolean isPasswordIncorrectError(final Throwable throwable) {
        // Only the app's own user API error carries an error type, so any other throwable cannot
        // be a wrong-password error.
        if (!(throwable instanceof DranolioUserApiError)) {
            return false;
        }

        final DranolioUserApiError error = (DranolioUserApiError) throwable;
        return error.getErrorType().equals(DranolioUserApiError.ErrorType.PASSWORD_INVALID);
    }

    @Override
    public void onDialogShows() { }

    @Override
    public void onDialogNegativeClicked(String tag) {
        // The negative button leads to the forgot-password screen and closes this one, and the
        // result stays RESULT_OK.
        ForgotPasswordActivity.start(this);
        finish();
    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        // The positive button closes the screen with RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Package-private because it is called from the touchable span in initResendButton. It sends
     * the confirmation request for the current email and shows a short toast on success.
     */
    void resendMail() {

        confirmSubscription = dataManager
                .resendConfirmation(RequestBuilder.buildConfirmMailRequest(userData.getEmail()))
                .compose(RxUtils.<Void>scheduleObservable())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void none) {
                        Toast.makeText(ConfirmMailActivity.this, getString(R.string.fl_mob_run_register_confirm_email_confirmation_message), Toast.LENGTH_SHORT).show();
                        L.d(ConfirmMailActivity.this, "Asked for resending of confirmation");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.handleError(ConfirmMailActivity.this, throwable);
                    }
                });
    }

    private void setUserData(Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated screen keeps the data it
        // had at that point, including a changed mail.
        if (savedInstanceState != null) {
            restoreUserDataFromSavedInstance(savedInstanceState);
        } else {
            restoreUserDataFromIntent();
        }

        // The view model is only updated when user data was found.
        if (userData != null) {
            viewModel.setUserData(userData);
        }
    }

    private void restoreUserDataFromSavedInstance(Bundle savedInstanceState) {
        userData = Parcels.unwrap(savedInstanceState.getParcelable(KEY_SAVED_INSTANCE_USER));
    }

    private void restoreUserDataFromIntent() {
        userData = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_USER_DATA));
        // Without user data the screen cannot log in or resend the mail, so it logs the error and
        // closes itself.
        if (userData == null) {
            L.e(this, "invalid activity call: userdata null");
            finish();
        }
    }

    private boolean hasMailSubscription() {
        // Missing extra means no newsletter subscription.
        return getIntent().getBooleanExtra(EXTRA_USER_NEWSLETTER, false);
    }

    private boolean isMailChangeAllowed() {
        // Missing extra means changing the mail is allowed, so callers must pass false to hide the
        // button.
        return getIntent().getBooleanExtra(EXTRA_ALLOW_CHANGE_MAIL, true);
    }

    private void initResendButton() {
        final String confirmMessage = getString(R.string.fl_and_run_register_confirm_check_spam);
        final String resendMessage = getString(R.string.fl_mob_run_register_confirm_resend_mail);
        // Joins both texts with one space. With a 10-char confirm text and a 6-char resend text,
        // the styling span covers 0–10, the space sits at 10, and the touchable span covers 11–17.
        final SpannableString spannableString = new SpannableString(confirmMessage
                + " " + resendMessage);

        spannableString.setSpan(new TextAppearanceSpan(this, R.style.PasswordResend),
                0, confirmMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new TouchableSpan(
                ContextCompat.getColor(this, R.color.deepgray),
                ContextCompat.getColor(this, R.color.dark)
        ) {
            @Override
            public void onClick(View widget) {
                resendMail();
            }
        },
                confirmMessage.length() + 1,
                confirmMessage.length() + resendMessage.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The custom movement method is what forwards touches to the TouchableSpan, so without it
        // the resend link would not react to taps.
        resendText.setMovementMethod(new TouchableSpan.LinkTouchMovementMethod());
        resendText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
