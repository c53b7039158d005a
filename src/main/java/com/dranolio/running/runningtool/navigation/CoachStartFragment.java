/*
 * Start screen for a coaching week, built from a UserProfile passed in its arguments, whose gender
 * picks the background picture. A start-button tap fetches coach week options, shows a day
 * selector, creates a coach week for the chosen number of days and then opens the training
 * activity on its coach tab. The chain runs onStartButtonClick, then loadNextOptions, then
 * showOptionsDialog, then the dialog callback, then startCoachWeek. Each network call is covered
 * by its own loading dialog. The dranolioClient injected in onCreate is shared by both calls, and
 * onPause cancels only the coach-week creation.
 */
package com.dranolio.running.runningtool.navigation;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekOptions;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.runningtool.coachweek.DaySelectorDialog;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

public class CoachStartFragment extends Fragment {

    /**
     * Argument key: createInstance writes the wrapped profile under it and onCreateView reads it
     * back.
     */
    private static final String EXTRA_USER_DATA = "user data";

    /**
     * The profile is wrapped with Parceler so that it fits in the argument Bundle, which Android
     * keeps when it recreates the fragment.
     */
    public static CoachStartFragment createInstance(UserProfile userProfile) {
        CoachStartFragment fragment = new CoachStartFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_DATA, Parcels.wrap(userProfile));
        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    DranolioClient dranolioClient;

    @Inject
    GATracker tracker;

    /**
     * Set by the generated view binder when ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.backgroundImage) ImageView backgroundImageView;

    /**
     * Holds only the coach-week creation request so that onPause can cancel it. The options
     * request is never stored here.
     */
    private Subscription startCoachWeekSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstances) {
        super.onCreate(savedInstances);
        // Injection has to happen here, before any click handler uses dranolioClient.
        BaseApplication.get(getActivity()).appInjector().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressWarnings("unchecked") ViewDataBinding viewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_coach_start, container, false);

        // Must run before backgroundImageView is used below, because binding is what fills that
        // field and hooks up the start-button handler.
        ButterKnife.bind(this, viewDataBinding.getRoot());

        // get user data
        UserProfile userProfile = Parcels.unwrap(getArguments().getParcelable(EXTRA_USER_DATA));

        // The constant is the receiver, so a null gender just compares unequal. Any value other
        // than the female short value, null included, gets the male background.
        if (GenderPickerDialog.Gender.FEMALE.getShortValue().equals(userProfile.getGender())) {
            backgroundImageView.setBackgroundResource(R.drawable.bg_purchase_femle);
        } else {
            backgroundImageView.setBackgroundResource(R.drawable.bg_purchase_male);
        }

        return viewDataBinding.getRoot();
    }

    @Override
    public void onPause() {
        // Cancelling here triggers the doOnUnsubscribe in startCoachWeek, which dismisses that
        // request's loading dialog.
        RxUtils.safeUnsubscribe(startCoachWeekSubscription);
        super.onPause();
    }

    @OnClick(R.id.start_button)
    void onStartButtonClick() {

        // This dialog covers the options request only. It is dismissed in either the error action
        // or the completion action.
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(getContext());
        loadingDialog.show();

        // The stream emits no items, so onNext is empty and only the error or completion event
        // matters.
        loadNextOptions()
                .subscribe(Actions.empty(),
                           // Log the error
                           new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   L.e(this, "loadNextOptions failed", throwable);
                                   loadingDialog.dismiss();
                                   ErrorHandler.handleError((AppCompatActivity) getActivity(), throwable);
                               }
                           },
                           // dismiss dialog
                           new Action0() {
                               @Override
                               public void call() {
                                   loadingDialog.dismiss();
                               }
                           });
    }

    /**
     * Turns the options into a Void stream that carries no data. If both min and max training days
     * are 0 it fails, which sends the click handler down its log, dismiss and report path.
     * Otherwise it opens the dialog as a side effect and completes, which fires the dismiss
     * action. For example, min 0 and max 0 gives an error, while min 2 and max 5, or even min 0
     * and max 3, shows the dialog.
     */
    private Observable<Void> loadNextOptions() {
        return dranolioClient
                .getCoachWeekOptions()
                .flatMap(new Func1<CoachWeekOptions, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(CoachWeekOptions coachWeekOptions) {
                        if (coachWeekOptions.getMinTrainingDays() == 0 &&
                            coachWeekOptions.getMaxTrainingDays() == 0) {
                            return Observable.error(new RuntimeException("no coach week options available"));
                        }
                        showOptionsDialog(coachWeekOptions);
                        return Observable.empty();
                    }
                });
    }

    private void showOptionsDialog(CoachWeekOptions coachWeekOptions) {
        // A fragment that is no longer attached has no FragmentManager, so no dialog is shown. The
        // caller's stream still completes normally.
        if (getFragmentManager() == null) {
            return;
        }
        DaySelectorDialog
                .newInstance(coachWeekOptions, true, new Action1<DaySelectorDialog.DaySelectorDialogResult>() {
                    @Override
                    public void call(DaySelectorDialog.DaySelectorDialogResult result) {
                        startCoachWeek(result.getNumberOfDays());
                    }
                })
                .showDialog(getFragmentManager());
    }

    private void startCoachWeek(int numberOfDays) {
        // A separate loading dialog, because the options dialog was already dismissed when the
        // options stream completed.
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(getContext());
        loadingDialog.show();

        startCoachWeekSubscription = dranolioClient.createCoachWeek(numberOfDays)
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new Action1<CoachWeek>() {
                    @Override
                    public void call(CoachWeek coachWeek) {
                        loadingDialog.dismiss();
                        // Training is opened on the coach tab only after the week exists on the server.
                        TrainingActivity.start(getActivity(), TrainingActivity.TAB_COACH);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "create coach week failed", throwable);
                        loadingDialog.dismiss();

                        ErrorHandler.handleError((AppCompatActivity) getActivity(), throwable);
                    }
                });
    }
}
