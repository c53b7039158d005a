/*
 * Lets a user with an unconfirmed registration enter another e-mail address and registers the user
 * again under it. startForResult passes the user and the newsletter choice as extras, and onCreate
 * reads them, binds the confirm screen's view model and wires the change button. While the screen
 * is resumed, a text watcher enables the button; a tap shows a loading dialog and sends the
 * register request. On success the changed user is returned as the result, and both subscriptions
 * are released in onPause.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.databinding.ActivityChangeMailBinding;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.password.EmailRegisterResponse;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxDialog;
import com.dranolio.running.util.RxUtils;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Changes the e-mail address of a registration that is not confirmed yet: the user is registered
 * again under the new address, and the confirm screen gets the updated user back.
 */
public class ChangeMailActivity extends AppCompatActivity {

    /**
     * Request code and user key are the ones ConfirmMailActivity reads the result with.
     */
    private static final int REQUEST_CODE = 200;
    private static final String EXTRA_USER_DATA = "user data";
    /**
     * Read again in changeMail on each tap; it is false when absent.
     */
    private static final String EXTRA_USER_NEWSLETTER = "user newsletter subscription";

    @Inject GATracker tracker;
    @Inject DranolioClient dataManager;

    private ActivityChangeMailBinding binding;
    /**
     * Stays unchanged, because changeMail edits a copy, so a failed request leaves the original
     * address for the enable check.
     */
    private UserData userData;
    private Subscription changeSubscription;
    private Subscription userInputSubscription;

    public static void startForResult(final Activity activity, @NonNull final UserData userData,
                                      final boolean hasNewsletterSubscription) {
        final Intent intent = new Intent(activity, ChangeMailActivity.class);
        intent.putExtra(EXTRA_USER_DATA, Parcels.wrap(userData));
        intent.putExtra(EXTRA_USER_NEWSLETTER, hasNewsletterSubscription);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onResume uses tracker and before changeMail uses dataManager.
        BaseApplication.get(this).appInjector().inject(this);
        // Parcels.unwrap reverses the Parcels.wrap done in startForResult.
        userData = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_USER_DATA));

        // The confirm screen's model gives the background and the current address.
        ConfirmMailViewModel viewModel = new ConfirmMailViewModel(this);
        viewModel.setUserData(userData);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mail);
        binding.setChangeMailViewModel(viewModel);
        binding.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed as in the enable check, so surrounding spaces never reach the request.
                changeMail(binding.inputEmail.getText().toString().trim());
            }
        });

        ToolbarPresenter.createBuilder(this)
                .setBackgroundColor(Color.TRANSPARENT)
                .setBackNavigation()
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("register_changeemail");
        // The change button is enabled only for a valid address other than the current one.
        userInputSubscription = RxTextView.textChanges(binding.inputEmail).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence email) {
                String mail = email.toString().trim();
                binding.change.setEnabled(Patterns.EMAIL_ADDRESS.matcher(mail).matches()
                        && !mail.equalsIgnoreCase(userData.getEmail()));
            }
        });
    }

    @Override
    protected void onPause() {
        // Both subscriptions are released on each pause; the input one is created again in the
        // next onResume.
        RxUtils.safeUnsubscribe(changeSubscription);
        RxUtils.safeUnsubscribe(userInputSubscription);
        super.onPause();
    }

    /**
     * Registers the user under the new address. On success the confirm screen gets the user with
     * that address; errors, such as an address already in use, go to the shared handler.
     */
    private void changeMail(final String mail) {
        // A copy made by a parcel round trip, so setting the new address does not touch userData.
        final UserData changedUser = copyOf(userData);
        changedUser.setEmail(mail);
        final boolean newsletter = getIntent().getBooleanExtra(EXTRA_USER_NEWSLETTER, false);

        // The register request is built and sent only once RxDialog.appears emits, because it sits
        // inside flatMap.
        changeSubscription = RxDialog.appears(DialogUtils.createAppCompatLoadingDialog(this,
                R.string.fl_and_run_register_account_loading_message))
                .flatMap(new Func1<Void, Observable<EmailRegisterResponse>>() {
                    @Override
                    public Observable<EmailRegisterResponse> call(Void v) {
                        return dataManager.registerViaEmail(RequestBuilder.buildEmailRegisterRequest(
                                ChangeMailActivity.this, changedUser, newsletter))
                                .compose(RxUtils.<EmailRegisterResponse>scheduleObservable());
                    }
                })
                .subscribe(new Action1<EmailRegisterResponse>() {
                    @Override
                    public void call(EmailRegisterResponse response) {
                        Intent result = new Intent();
                        // Uses the same key as the incoming extra, so the caller reads the user
                        // back under it.
                        result.putExtra(EXTRA_USER_DATA, Parcels.wrap(changedUser));
                        setResult(Activity.RESULT_OK, result);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure, such as an address already in use, goes to the shared
                        // handler; the screen stays open for another try.
                        ErrorHandler.handleError(ChangeMailActivity.this, throwable);
                    }
                });
    }

    private static UserData copyOf(final UserData user) {
        // Parcel.obtain takes a pooled parcel, and the recycle in finally returns it even if
        // reading fails.
        final Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(Parcels.wrap(user), 0);
            // Rewinds to the start, so the read sees what was just written.
            parcel.setDataPosition(0);
            // The class loader of UserData resolves the wrapper class written above.
            return Parcels.unwrap(parcel.readParcelable(UserData.class.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }
}
