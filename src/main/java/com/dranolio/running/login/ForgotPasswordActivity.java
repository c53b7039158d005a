/*
 * Screen that asks for a mail address and requests a password reset for it. While the screen is
 * resumed, each text change checks the input against the platform email pattern and turns the send
 * button on or off. A click shows a loading dialog and, through an Rx chain, sends the reset
 * request. It then shows a confirmation dialog and finishes once that dialog is dismissed. Errors
 * from the chain or the text watcher go to the shared ErrorHandler, and both subscriptions are
 * cancelled in onPause.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.StandardDialog;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.util.RxDialog;
import com.dranolio.running.util.RxUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class ForgotPasswordActivity extends AppCompatActivity {

    @Inject DranolioClient dranolioDataManager;

    @Bind(R.id.input_email) TextView emailView;
    @Bind(R.id.send_password_button) View sendPasswordButton;

    private Subscription sendPasswordSubscription;
    private Subscription userInputSubscription;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The chain is subscribed before loadingDialog.show() runs, so it is already listening when
     * the dialog appears. Only then is the reset request sent with the field's current text. After
     * success it waits for the confirmation dialog to be dismissed and then finishes the activity.
     * An error in any step reaches the error action instead.
     */
    @OnClick(R.id.send_password_button)
    protected void buttonClick() {
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_reset_password_loading_message);

        sendPasswordSubscription = RxDialog.appears(loadingDialog)
                .flatMap(new Func1<Void, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Void unused) {

                        return dranolioDataManager.resetPassword(
                                        RequestBuilder.buildResetPasswordRequest(emailView.getText().toString()))
                                .compose(RxUtils.<Void>scheduleObservable())
                                .flatMap(new Func1<Void, Observable<Void>>() {
                                    @Override
                                    public Observable<Void> call(Void aVoid) {
                                        return RxDialog.dismiss(StandardDialog.build(ForgotPasswordActivity.this,
                                                R.string.fl_mob_run_login_forgot_password_reset_password_title,
                                                R.string.fl_mob_run_login_forgot_password_reset_password_message,
                                                R.string.fl_mob_run_common_ok));
                                    }
                                });
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.handleError(ForgotPasswordActivity.this, throwable);
                    }
                });
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the views are bound. dranolioDataManager is first needed on
        // click.
        BaseApplication.get(this).appInjector().inject(this);

        DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        ToolbarPresenter.createBuilder(this)
                .setBackgroundColor(Color.TRANSPARENT)
                .setBackNavigation()
                .setTitle(getString(R.string.fl_mob_run_login_forgot_password_title))
                .build();
    }

    @Override
    protected void onPause() {
        // Both subscriptions are cancelled before the rest of the pause. A reset request still in
        // flight is dropped with them. The text watcher is made again in onResume.
        RxUtils.safeUnsubscribe(sendPasswordSubscription);
        RxUtils.safeUnsubscribe(userInputSubscription);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // RxTextView.textChanges also emits the current text on subscribe, so the button state is
        // correct right after resume. For example, an empty field disables the button.
        userInputSubscription = RxTextView.textChanges(emailView).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence email) {
                // The pattern needs a dot-separated domain after the @, so input with no dot after
                // the @ keeps the button disabled.
                boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                sendPasswordButton.setEnabled(isEmailValid);
                // Enabled controls clicks. Activated is set to the same value, for the button's
                // look.
                sendPasswordButton.setActivated(isEmailValid);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ErrorHandler.handleError(ForgotPasswordActivity.this, throwable);
            }
        });
    }
}
