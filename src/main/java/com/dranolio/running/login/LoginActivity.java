/*
 * Runs the login screen. The email and password fields feed a LoginData whose validity drives the
 * login button, and a Facebook button starts an SDK login whose token is then sent to the backend.
 * Both paths go through RxJava chains that show a loading dialog and call DranolioClient, and on
 * success they open SplashScreen and finish. Errors split by kind: an unconfirmed email opens
 * ConfirmMailActivity, any Facebook failure except cancellation offers sign-up or retry, and other
 * email errors go to ErrorHandler. The IS_CANCELABLE extra, set by the two start methods, decides
 * whether back and the toolbar arrow may leave the screen.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginResult;
import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.login.errors.DranolioUserApiError;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.facebook.FacebookRegisterLoginResponse;
import com.dranolio.running.models.password.EmailLoginResponse;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxAlertDialog;
import com.dranolio.running.util.RxDialog;
import com.dranolio.running.util.RxUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class LoginActivity extends RxFacebookActivity {

	@Inject Context context;
    @Inject GATracker tracker;
    @Inject DranolioClient dataManager;

    @Bind(R.id.login)          View loginButton;
    @Bind(R.id.input_email)    TextView eMailView;
    @Bind(R.id.input_password) TextView passwordView;

    /**
     * Shared with the text-change stream in initViews, which rewrites it on each change;
     * loginClick, startLogin and handleLoginError read it.
     */
    LoginData loginData = new LoginData();

	/**
	 * Kept so onPause can cancel an email login still in flight.
	 */
	private Subscription loginSubscription;

	/**
	 * Kept so onDestroy can cancel the Facebook chain; each call to startFbLogin overwrites it.
	 */
	private Subscription facebookSubscription;

    private static final int REQUEST_CODE = 300;
    private static final String IS_CANCELABLE = "is_sticky";
    private boolean isCancelAble;

    /**
     * Started from an activity, the screen can be left with back or the toolbar arrow.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra(IS_CANCELABLE, true);
        context.startActivity(starter);
    }

    /**
     * A plain Context may not be an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start from
     * it; this path also makes the screen non-cancelable.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(IS_CANCELABLE, false);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // When not cancelable, back does nothing.
        if (isCancelAble) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.fb_login_button)
    protected void fbLoginClick() {
        tracker.sendEvent("Login", "login_select_facebook");

        startFbLogin();
	}

    @OnClick(R.id.forgot_password)
    protected void forgetPasswordClick() {
        ForgotPasswordActivity.start(this);
    }

    @OnClick(R.id.login)
    protected void loginClick() {
        // Rechecks validity because the button is only marked activated, not disabled, so taps on
        // an invalid form still arrive here and are ignored.
        if (loginData != null && loginData.isValid()) {
            tracker.sendEvent("Login", "login_select_email");

            startLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first so tracker and dataManager are set before any handler can use
        // them.
        BaseApplication.get(this)
            .appInjector()
            .inject(this);

        DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Binding follows setContentView so the views exist; initViews below needs the bound
        // eMailView and passwordView.
        ButterKnife.bind(this);

        // Defaults to true when the extra is missing.
        isCancelAble = getIntent().getBooleanExtra(IS_CANCELABLE, true);

        initToolbar();
        setBackground();
        initViews();
	}

    @Override protected void onResume() {
        super.onResume();

        tracker.sendScreenName("login_select");
    }

    @Override
    protected void onPause() {
        // Cancels the email chain when the screen leaves the foreground; the Facebook chain lives
        // on until onDestroy.
        RxUtils.safeUnsubscribe(loginSubscription);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxUtils.safeUnsubscribe(facebookSubscription);
    }

    private Observable<FacebookRegisterLoginResponse> fbLoginDialog(final LoginResult loginResult) {
	    // Starts from RxDialog.appears on a new loading dialog, swaps its Void item for the SDK's
	    // LoginResult, then sends that result's access token to the backend through
	    // DranolioClient.
	    return RxDialog.appears(DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_mob_run_common_login))
                    .map(new Func1<Void, LoginResult>() {
                        @Override public LoginResult call(Void aVoid) {
                            return loginResult;
                        }
                    })
                    .flatMap(new Func1<LoginResult, Observable<FacebookRegisterLoginResponse>>() {
                        @Override public Observable<FacebookRegisterLoginResponse> call(LoginResult loginResult) {
                            return dataManager.loginViaFacebook(RequestBuilder.buildFacebookLoginRequest(loginResult.getAccessToken().getToken()))
                                    .compose(RxUtils.<FacebookRegisterLoginResponse>scheduleObservable());
                        }
                    });
	}

    private void initToolbar() {
        ToolbarPresenter
            .createBuilder(this)
                .setTitle(getString(R.string.fl_mob_run_common_login))
                .setBackgroundColor(Color.TRANSPARENT)
                .setNavigation(R.drawable.ic_arrow_back_white_24px, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (isCancelAble) {
                            finish();
                        }
                    }
                })
                .build();
    }

    private void initViews() {
        // combineLatest emits only once both fields have emitted, then again on every change to
        // either; each emission rewrites the same loginData instance.
        Observable.combineLatest(RxTextView.textChanges(eMailView), RxTextView.textChanges(passwordView), new Func2<CharSequence, CharSequence, LoginData>() {
            @Override
            public LoginData call(CharSequence email, CharSequence password) {
                loginData.setEmail(email.toString());
                loginData.setPassword(password.toString());

                return loginData;
            }
        }).subscribe(new Action1<LoginData>() {
            @Override
            public void call(LoginData loginData) {
                // Reassigns the field to the object it already holds.
                LoginActivity.this.loginData = loginData;

                if (loginData.isValid()) {
                    // The activated state only changes how the button is drawn; loginClick does
                    // the real check.
                    loginButton.setActivated(true);
                } else {
                    loginButton.setActivated(false);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                L.e(LoginActivity.this, "init views failed", throwable);
            }
        });
    }

	private void showFacebookLoginError() {
		// The positive button leads to registration and the negative one retries the Facebook
		// login.
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).setMessage("Could not find an account").create();

		RxAlertDialog.positive(dialog, R.string.fl_mob_run_login_facebook_no_account_signup).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				// finish() comes before starting RegisterActivity, so this screen leaves the back
				// stack.
				finish();
                RegisterActivity.start(LoginActivity.this);
			}
		}, new Action1<Throwable>() {
			@Override public void call(Throwable throwable) {
                L.e(this, "show facebook login error failed by positive button", throwable);
			}
		});

		RxAlertDialog.negative(dialog, R.string.fl_mob_all_try_again).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				// A retry runs the whole Facebook flow again and replaces facebookSubscription.
				startFbLogin();
			}
		}, new Action1<Throwable>() {
			@Override public void call(Throwable throwable) {
                L.e(this, "show facebook login error failed by negative button", throwable);
			}
		});

		dialog.show();
	}

	private void startFbLogin() {
        List<String> permissions = Arrays.asList(getResources().getStringArray(R.array.fb_permissions));
		// getLoginObservable is inherited from RxFacebookActivity. Its result feeds fbLoginDialog,
		// so the backend call starts only after the SDK login succeeds.
		facebookSubscription = getLoginObservable(permissions)
                .flatMap(new Func1<LoginResult, Observable<FacebookRegisterLoginResponse>>() {
                    @Override public Observable<FacebookRegisterLoginResponse> call(LoginResult loginResult) {
                        return fbLoginDialog(loginResult);
                    }
                })
				.subscribe(new Action1<FacebookRegisterLoginResponse>() {
					@Override public void call(FacebookRegisterLoginResponse response) {
                        SplashScreen.start(LoginActivity.this);
                        finish();
					}
				}, new Action1<Throwable>() {
					@Override public void call(Throwable throwable) {
						// A cancellation by the user is dropped silently; any other error, from
						// the SDK or the backend, shows the no-account dialog.
						if (throwable instanceof FacebookLoginCancelException) {
							// user canceled the login process
							return;
						}

						showFacebookLoginError();
					}
				});
	}

    private void startLogin() {
	    Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_mob_run_common_login);

        // The chain is built and subscribed before loadingDialog.show() at the end. Credentials
        // are read from loginData when the chain reaches flatMap, not when the button was tapped.
        loginSubscription = RxDialog.appears(loadingDialog)
                .flatMap(new Func1<Void, Observable<EmailLoginResponse>>() {
                    @Override public Observable<EmailLoginResponse> call(Void aVoid) {
                        return dataManager.loginViaEmail(RequestBuilder.buildEmailLoginRequest(loginData.getEmail(), loginData.getPassword()))
                                .compose(RxUtils.<EmailLoginResponse>scheduleObservable());
                    }
                })
                .subscribe(new Action1<EmailLoginResponse>() {
			@Override public void call(EmailLoginResponse response) {
                SplashScreen.start(LoginActivity.this);
                finish();
			}
		}, new Action1<Throwable>() {
			@Override public void call(Throwable throwable) {
                handleLoginError(throwable);
			}
		});
	    loadingDialog.show();
	}

    private void handleLoginError(Throwable throwable) {
        if (isEmailNotConfirmedError(throwable)) {
            // Copies the typed credentials into a UserData so ConfirmMailActivity receives this
            // account's email and password; the two false flags are passed as they stand.
            UserData userData = new UserData();
            userData.setEmail(loginData.getEmail());
            userData.setPassword(loginData.getPassword());
            ConfirmMailActivity.startForResult(this, userData, false, false);
        } else {
            ErrorHandler.handleError(this, throwable);
        }
	}

    private boolean isEmailNotConfirmedError(Throwable throwable) {
        // instanceof is false for null, so a null throwable is not treated as an unconfirmed
        // email.
        if (!(throwable instanceof DranolioUserApiError)) {
            return false;
        }

        return ((DranolioUserApiError) throwable).getErrorType().equals(DranolioUserApiError.ErrorType.EMAIL_NOT_CONFIRMED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for request code 100 clears the password and focuses the field for
        // retyping; every other result goes to the superclass.
        if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            passwordView.setText("");
            passwordView.requestFocus();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setBackground() {
        // Sets the window background rather than a view's, so it shows behind the whole layout.
        this.getWindow().setBackgroundDrawableResource(R.drawable.register_email_fullfilled);
    }
}
