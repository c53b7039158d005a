/*
 * Runs the sign-up screen, which offers Facebook registration and an email form that expands in
 * place. A first email tap hides the headlines and, once the layout transition ends, shows the
 * form and subscribes to UserInfoInputPresenter, whose updates set userData and the email button's
 * state. Both paths go through the terms agreement screen, and onActivityResult then routes the
 * result to email registration, Facebook registration, the newsletter step or the confirm-mail
 * screen. Network calls run behind a loading dialog through RxDialog, and their subscriptions are
 * held in fields and released in onPause or onDestroy.
 */
package com.dranolio.running.login;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginResult;
import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.activities.HtmlResourceActivity;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.facebook.FacebookRegisterLoginResponse;
import com.dranolio.running.models.password.EmailRegisterResponse;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.LinksUtil;
import com.dranolio.running.util.RxAlertDialog;
import com.dranolio.running.util.RxDialog;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.util.UrlLauncher;

import java.util.Arrays;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegisterActivity extends RxFacebookActivity {

    /**
     * Bundle key under which userData is saved as a Parceler-wrapped parcelable.
     */
    private static final String KEY_USER_DATA = "user data";

    @Bind(R.id.agreement_separator)
    View agreementSeparator;

    @Bind(R.id.register_container)
    ViewGroup container;

    @Inject
    DranolioClient dranolioDataManager;

    @Bind(R.id.email_button)
    View emailButton;

    @Bind(R.id.fb_register_button)
    View facebookButton;

    @Bind(R.id.headline)
    View headline;

    /**
     * Released only in onDestroy, unlike registerSubscription and userInputSubscription, so a
     * newsletter request survives onPause.
     */
    private Subscription newsletterSubscription;

    /**
     * Set by registerFb and replaced on each retry. It is released only in onDestroy.
     */
    private Subscription facebookSubscription;

    /**
     * Holds the email registration request. It is dropped in onPause, so a request in flight is
     * abandoned when the screen pauses.
     */
    private Subscription registerSubscription;

    @Bind(R.id.sub_headline)
    View subHeadline;

    @Bind(R.id.terms_policy)
    TextView termsPolicy;

    @Bind(R.id.user_info_container)
    ViewGroup userInfoContainer;

    @Nullable
    private UserData userData;

    @Inject
    GATracker tracker;

    /**
     * Presenter updates subscription. It is dropped in onPause and recreated in onResume.
     */
    private Subscription userInputSubscription;

    /**
     * Created in onCreate once userInfoContainer is bound, and used by nearly every handler below.
     */
    private UserInfoInputPresenter userInfoInputPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * While the email form is open, Back collapses it instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (userInfoInputPresenter.hasFocus()) {
            setBackToStartState();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles two cases from the button's activated state and the form focus. Any other
     * combination, such as an open form with invalid data, does nothing.
     */
    @OnClick(R.id.email_button)
    protected void emailButtonClick(View view) {
        // The form is open and holds valid data, so registration proceeds to the agreement screen
        // with request code 200.
        if (view.isActivated() && userInfoInputPresenter.hasFocus() && userData != null && userData.isValid()) {
            tracker.sendEvent("Register", "register_email_registerbutton");
            TCAgreementActivity.startForResult(this, 200);
            return;
        }

        // The form is closed, so it expands: the listener is added before hideViews so that it
        // catches the transition that hiding the headlines starts. getLayoutTransition is non-null
        // only if the container animates layout changes.
        if (!view.isActivated() && !userInfoInputPresenter.hasFocus()) {
            tracker.sendEvent("Register", "register_select_email_button");
            container.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                    // The listener removes itself, so the form setup runs once per expansion, not
                    // on every later layout change.
                    container.getLayoutTransition().removeTransitionListener(this);
                    userInfoContainer.setVisibility(View.VISIBLE);
                    // The button stays disabled until the presenter reports valid data through
                    // subscribeToPresenter.
                    emailButton.setEnabled(false);
                    userInfoInputPresenter.requestFocus();
                    subscribeToPresenter();
                }

                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

                }
            });
            hideViews();
        }
    }

    /**
     * Collapses an open email form first, then starts the agreement screen with request code 100.
     */
    @OnClick(R.id.fb_register_button)
    protected void loginButtonClick() {
        tracker.sendEvent("Register", "register_select_facebook_button");

        if (userInfoInputPresenter.hasFocus()) {
            setBackToStartState();
        }
        TCAgreementActivity.startForResult(this, 100);
    }

    /**
     * Branches that return early skip super.onActivityResult, so RxFacebookActivity's callback
     * manager never sees those results. The request-code-100 cancel branch and the 10110 branch
     * fall through to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20010 && resultCode == Activity.RESULT_OK) {
            updateSubscriptionState(data);
            return;
        } else if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            continueEmailRegistration(data);
            return;
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Request code 100 is the one loginButtonClick passes to the agreement screen. An OK
            // result here closes this screen.
            finish();
            return;
        } else if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            showRegistrationForm();
        } else if (requestCode == 10110 && resultCode == Activity.RESULT_OK) {
            // A registration_type extra of 200 leads to the email newsletter screen. Any other
            // value, including a missing extra read as -1, starts Facebook registration.
            if (data.getIntExtra("registration_type", -1) == 200) {
                NewsletterActivity.startForEmailResult(this, userData);
            } else {
                registerFb();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps run in order: restore state, inject, set the layout, bind the views, then build the
     * presenter that needs userInfoContainer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Parcels.unwrap of the saved wrapper restores userData, which may be null if null was
            // saved.
            userData = Parcels.unwrap(savedInstanceState.<Parcelable>getParcelable(KEY_USER_DATA));
        }

        // Injection fills tracker and dranolioDataManager, which the click handlers and requests
        // use.
        BaseApplication.get(this).appInjector().inject(this);

        DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Binding must follow setContentView so the required views exist.
        ButterKnife.bind(this);

        setBackground();

        userInfoInputPresenter = new UserInfoInputPresenter(this, userInfoContainer);

        handleTermsPolicyClick();
    }

    /**
     * The Facebook and newsletter requests are allowed to finish across pauses and are only
     * released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.safeUnsubscribe(newsletterSubscription);
        RxUtils.safeUnsubscribe(facebookSubscription);
    }

    /**
     * Releases the registration request and presenter updates before pausing, so no result updates
     * the UI while paused.
     */
    @Override
    protected void onPause() {
        RxUtils.safeUnsubscribe(registerSubscription);
        RxUtils.safeUnsubscribe(userInputSubscription);
        super.onPause();
    }

    /**
     * Reopens the form when restored data holds input, then resubscribes to the presenter dropped
     * in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("register_select");

        if (userData != null && !userData.isEmpty()) {
            showRegistrationForm();
        }
        subscribeToPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // userData may be null, and Parcels.wrap is applied to it either way.
        outState.putParcelable(KEY_USER_DATA, Parcels.wrap(userData));
    }

    /**
     * Registers by email and, on success, opens the confirm-mail screen with the same data and
     * newsletter flag. It does nothing without userData.
     */
    private void continueEmailRegistration(Intent data) {
        if (userData == null) {
            return;
        }

        // This local boolean shadows the Subscription field of the same name, so inside this
        // method the name means the flag read from the agreement result.
        final boolean newsletterSubscription = shouldSubscribeToNewsletter(data);
        // The request is built only after the loading dialog appears, because flatMap runs on the
        // dialog's emission.
        Observable<EmailRegisterResponse> registerObservable = RxDialog.appears(DialogUtils.createAppCompatLoadingDialog(this, R.string
            .fl_and_run_register_account_loading_message))
            .flatMap(new Func1<Void, Observable<EmailRegisterResponse>>() {
                @Override
                public Observable<EmailRegisterResponse> call(Void v) {
                    return dranolioDataManager.registerViaEmail(RequestBuilder.buildEmailRegisterRequest
                        (RegisterActivity.this, userData, newsletterSubscription))
                        .compose(RxUtils.<EmailRegisterResponse>scheduleObservable());
                }
            });

        registerSubscription = registerObservable.subscribe(new Action1<EmailRegisterResponse>() {
            @Override
            public void call(EmailRegisterResponse emailRegisterResponse) {
                // The final true argument is passed to the confirm-mail screen unchanged.
                ConfirmMailActivity.startForResult(RegisterActivity.this, userData, newsletterSubscription, true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // Errors are handed to ErrorHandler with this activity as context.
                ErrorHandler.handleError(RegisterActivity.this, e);
            }
        });
    }

    private void handleTermsPolicyClick() {
        // Each link label is wrapped by the cdata_a_href format, then placed into the disclaimer
        // text, so Html.fromHtml yields link spans.
        String termsPolicyText = getString(R.string.fl_and_run_register_disclaimer_text,
            getString(R.string.cdata_a_href, getString(R.string.fl_mob_run_register_terms_of_use)),
            getString(R.string.cdata_a_href, getString(R.string.fl_mob_run_register_privacy_policy))
        );
        Spanned htmlText = Html.fromHtml(termsPolicyText);
        // The callback compares the string it receives with the terms label exactly and with the
        // privacy label ignoring case. Any other string does nothing.
        termsPolicy.setText(LinksUtil.linkClickableSpans(htmlText, new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals(getString(R.string.fl_mob_run_register_terms_of_use))) {
                    UrlLauncher.launchUrlRes(RegisterActivity.this, R.string.settings_terms_and_condition_url);
                } else if (s.equalsIgnoreCase(getString(R.string.fl_mob_run_register_privacy_policy))) {
                    startActivity(HtmlResourceActivity.newIntent(RegisterActivity.this, getString(R.string.privacy_file_name)));
                }
            }
        }));
        // Without LinkMovementMethod the spans would not receive taps.
        termsPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void hideViews() {
        headline.setVisibility(View.GONE);
        subHeadline.setVisibility(View.GONE);
        agreementSeparator.setVisibility(View.GONE);
    }

    /**
     * Requests Facebook login with permissions from resources, then registers the token. Success
     * goes to the splash screen and closes this one.
     */
    private void registerFb() {
        String[] permissions = getResources().getStringArray(R.array.fb_permissions);

        facebookSubscription = getLoginObservable(Arrays.asList(permissions))
            .flatMap(new Func1<LoginResult, Observable<FacebookRegisterLoginResponse>>() {
                @Override
                public Observable<FacebookRegisterLoginResponse> call(LoginResult loginResult) {
                    return registerFbDialog(loginResult);
                }
            })
            .subscribe(new Action1<FacebookRegisterLoginResponse>() {
                @Override
                public void call(FacebookRegisterLoginResponse loginResponse) {
                    SplashScreen.start(RegisterActivity.this);
                    finish();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    L.e(RegisterActivity.class, throwable.getMessage(), throwable);
                    // A user cancel is logged but shows no dialog. Every other failure offers a
                    // retry.
                    if (throwable instanceof FacebookLoginCancelException) {
                        return;
                    }
                    showFacebookLoginError();
                }
            });
    }

    private Observable<FacebookRegisterLoginResponse> registerFbDialog(final LoginResult loginResult) {
        // The loading dialog appears first, its emission is mapped back to the login result, and
        // only then is the register request built from the access token string.
        return RxDialog.appears(DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_mob_run_common_login))
            .map(new Func1<Void, LoginResult>() {
                @Override
                public LoginResult call(Void aVoid) {
                    return loginResult;
                }
            })
            .flatMap(new Func1<LoginResult, Observable<FacebookRegisterLoginResponse>>() {
                @Override
                public Observable<FacebookRegisterLoginResponse> call(LoginResult loginResult) {
                    return dranolioDataManager.registerViaFacebook(RequestBuilder.buildFacebookRegisterRequest
                        (RegisterActivity.this, loginResult.getAccessToken().getToken()))
                        .compose(RxUtils.<FacebookRegisterLoginResponse>scheduleObservable());
                }
            });
    }

    /**
     * Reverse of the form expansion: the listener is added before the form is hidden, so headlines
     * return and the button resets only after the hide transition ends.
     */
    private void setBackToStartState() {
        container.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                container.getLayoutTransition().removeTransitionListener(this);
                showViews();
                userInfoInputPresenter.loseFocus();
                emailButton.setActivated(false);
                emailButton.setEnabled(true);
            }

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }
        });
        // Hiding the form starts the layout transition the listener waits for.
        userInfoContainer.setVisibility(View.GONE);
    }

    private boolean shouldSubscribeToNewsletter(Intent data) {
        // Bundle.getBoolean returns false when the key is absent, so a missing extra means no
        // subscription.
        return data.getExtras().getBoolean("SHOULD_SUBSCRIBE_TO_NEWSLETTER");
    }

    private void showFacebookLoginError() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
            .setMessage(getString(R.string.fl_mob_run_no_account_error_message))
            .create();

        // A retry reruns registerFb, which replaces facebookSubscription. The positive button is
        // wired before show() is called.
        RxAlertDialog.positive(dialog, R.string.fl_mob_all_try_again)
            .subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    registerFb();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    L.e(this, "show facebook logon error failed", throwable);
                }
            });

        dialog.show();
    }

    private void showViews() {
        headline.setVisibility(View.VISIBLE);
        subHeadline.setVisibility(View.VISIBLE);
        agreementSeparator.setVisibility(View.VISIBLE);
    }

    private void subscribeToPresenter() {
        // Drops any earlier subscription so onResume and the form expansion never leave two
        // listeners writing userData.
        RxUtils.safeUnsubscribe(userInputSubscription);

        userInputSubscription = userInfoInputPresenter.getModelUpdateObservable().subscribe(new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                RegisterActivity.this.userData = userData;
                // Valid data activates and enables the button. Invalid data with the form open
                // disables it, and invalid data with the form closed keeps it enabled so a tap can
                // still expand the form.
                if (userData.isValid()) {
                    emailButton.setActivated(true);
                    emailButton.setEnabled(true);
                } else {
                    emailButton.setActivated(false);
                    if (userInfoInputPresenter.hasFocus()) {
                        emailButton.setEnabled(false);
                    } else {
                        emailButton.setEnabled(true);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ErrorHandler.handleError(RegisterActivity.this, throwable);
            }
        });
    }

    private void updateSubscriptionState(Intent data) {
        // If the user declined, nothing is sent and training starts right away.
        if (!shouldSubscribeToNewsletter(data)) {
            TrainingActivity.start(this);
            return;
        }

        // A newsletter subscription was accepted: the change request is sent behind a loading
        // dialog.
        newsletterSubscription=  RxDialog.appears(DialogUtils.createAppCompatLoadingDialog(this,
            R.string.fl_and_run_subscribe_to_newsletter))
            .flatMap(new Func1<Void, Observable<Void>>() {
                @Override
                public Observable<Void> call(Void v) {
                    return dranolioDataManager.changeNewsletterSubscription(
                        RequestBuilder.buildChangeNewsletterSubscriptionRequest(true));
            }
        }).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Success and failure both start training, so a failed newsletter change does not
                // block the user.
                TrainingActivity.start(RegisterActivity.this);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                TrainingActivity.start(RegisterActivity.this);
            }
        });
    }

    /**
     * Opens the form directly, without the transition or the headline hiding that emailButtonClick
     * uses.
     */
    private void showRegistrationForm() {
        userInfoInputPresenter.requestFocus();
        userInfoContainer.setVisibility(View.VISIBLE);
    }

    private void setBackground(){
        getWindow().setBackgroundDrawableResource(R.drawable.register_email_fullfilled);
    }

}
