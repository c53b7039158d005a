/*
 * Backs the footer row of a coach week list: a finish-week button whose look and clickability are
 * fixed at construction from whether every day is done and the completion time has passed. A click
 * shows a loading dialog and starts a chain: sync cached data, ask the server to complete the
 * week, load week options and show a day selector, whose choice creates a new week and returns to
 * the coach tab. Each of the first steps starts after the previous one terminates, whether it
 * succeeded or failed. All subscriptions share one CompositeSubscription, which onPause clears.
 */
package com.dranolio.running.runningtool.coachweek;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekOptions;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.NetworkUtil;
import com.dranolio.running.util.RxUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class CoachWeekFooterViewModel implements ViewModelItemType {
    /**
     * Both are set by the injection in the constructor; every request in the click chain goes
     * through dranolioClient.
     */
    @Inject DranolioClient dranolioClient;
    @Inject GATracker tracker;

    private boolean clickable;
    private String title;
    private int backgroundColorId;
    private int circleBackgroundResourceId;
    private int circleImageResourceId;
    private final int textColor;
    private Dialog loadingDialog;

    /**
     * Holds every in-flight request of the click chain so onPause can cancel them together;
     * clear() leaves it usable for a later click, unlike unsubscribe().
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private CoachWeek coachWeek;

    public CoachWeekFooterViewModel(Context context, CoachWeek week) {
        this.coachWeek = week;
        BaseApplication.get(context).appInjector().inject(this);

        title = context.getString(R.string.fl_and_run_coachweek_finish_week_button, String.valueOf(week.getWeekNumber()));

        // Created once and reused by every step: shown on click and when a new week starts, hidden
        // on options or creation errors, dismissed in endScreen.
        loadingDialog = DialogUtils.createAppCompatLoadingDialog(context, R.string.fl_and_run_loading);

        // Both conditions are checked only here, so a footer built before the last day is done or
        // before completionPossibleAt stays inactive until a new view model is built.
        if (isCompleted() && isCompletionPossible()) {
            circleImageResourceId = R.drawable.icon_check_accent;
            circleBackgroundResourceId = R.drawable.round_background;
            backgroundColorId = R.color.coach_week_line_active;
            textColor = ContextCompat.getColor(context, R.color.text_color_light);
            clickable = true;
        } else {
            circleBackgroundResourceId = R.drawable.round_background_gray;
            circleImageResourceId = R.drawable.icon_check_white;
            backgroundColorId = R.drawable.coach_week_inactive_background_drawable;
            textColor = ContextCompat.getColor(context, R.color.darklight);
            clickable = false;
        }
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public int getCircleBackgroundResourceId() {
        return circleBackgroundResourceId;
    }

    public int getCircleImageResourceId() {
        return circleImageResourceId;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void onClick(View view) {
        // Inactive footers ignore clicks; clickable is set true only in the constructor's active
        // branch.
        if (!isClickable()) {
            return;
        }

        final Context context = view.getContext();
        loadingDialog.show();

        // Completion is started from doAfterTerminate, so it follows the sync whether the sync
        // completed or failed; a failure only reaches the logging handler below.
        Subscription subscription = syncCachedData(context)
                .compose(RxUtils.<Void>scheduleObservable())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        completeCoachWeekRequestObservable(context);
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void response) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "CoachWeek syncCachedData failed", throwable);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Second step: after the completion request terminates either way, the options dialog is
     * prepared.
     */
    private void completeCoachWeekRequestObservable(final Context context) {
        Subscription subscription = completeCoachWeekRequest(context)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        prepareFinishedCoachWeekDialog(context);
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void response) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "CoachWeek completeCoachWeekRequest failed", throwable);
                    }
                });

        compositeSubscription.add(subscription);
    }

    private Observable<Void> completeCoachWeekRequest(final Context context) {
        // The error is shown here and still passed on to the subscriber, which logs it; the
        // context must be an AppCompatActivity for the cast.
        return dranolioClient.completeCoachWeek()
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.handleError((AppCompatActivity) context, throwable);
                    }
                });
    }

    /**
     * Closes the loading dialog for good and opens TrainingActivity on the coach tab; the context
     * must be an Activity.
     */
    private void endScreen(Context context) {
        loadingDialog.dismiss();
        TrainingActivity.start((Activity) context, TrainingActivity.TAB_COACH);
    }

    private boolean isCompleted() {
        // A missing or empty day list counts as not completed, so a week without days can never be
        // finished from here.
        List<CoachWeekDay> days = coachWeek.getDays();
        if (days == null || days.size() == 0) {
            return false;
        }

        for (CoachWeekDay coachDay : days) {
            if (!coachDay.isCompleted()) {
                return false;
            }
        }
        return true;
    }

    private boolean isCompletionPossible() {
        // getTime() milliseconds divided by 1000 give seconds: with completionPossibleAt 1000, a
        // clock at 999999 ms gives now 999 and completion is not yet possible, while 1000000 ms
        // gives 1000 and it is.
        long now = new Date().getTime() / 1000L;
        return coachWeek.getCompletionPossibleAt() <= now;
    }

    private void prepareFinishedCoachWeekDialog(final Context context) {
        // Third step: the options feed the day selector; on failure the loading dialog is hidden
        // and the error shown, and the chain stops there.
        Subscription subscription = dranolioClient.getCoachWeekOptions()
                .subscribe(new Action1<CoachWeekOptions>() {
                    @Override
                    public void call(CoachWeekOptions options) {
                        showFinishedCoachWeekDialog(context, options);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "prepareFinishedCoachWeekDialog failed", throwable);
                        loadingDialog.hide();
                        ErrorHandler.handleError((AppCompatActivity) context, throwable);
                    }
                });

        compositeSubscription.add(subscription);
    }

    private void showFinishedCoachWeekDialog(final Context context,
                                             CoachWeekOptions options) {
        loadingDialog.hide();

        // The number of days chosen in the dialog is passed on to startNewCoachWeek.
        DaySelectorDialog.newInstance(options, false,
                new Action1<DaySelectorDialog.DaySelectorDialogResult>() {
                    @Override
                    public void call(DaySelectorDialog.DaySelectorDialogResult daySelectorDialogResult) {
                        CoachWeekFooterViewModel.this.startNewCoachWeek(context, daySelectorDialogResult.getNumberOfDays());
                    }
                })
                .showDialog(((AppCompatActivity) context).getSupportFragmentManager());
    }

    private Observable<Void> showSupportDialog(final Context context) {
        // Loads the profile only to hand it to SupportErrorDialog; a null response shows the
        // dialog with a null profile, and the mapped value is null because only the side effect
        // matters.
        return dranolioClient.loadUserProfile()
                .map(new Func1<UserProfileRequest, Void>() {
                    @Override
                    public Void call(UserProfileRequest userProfileRequest) {
                        UserProfile userProfile = null;
                        if (userProfileRequest != null) {
                            userProfile = userProfileRequest.getUser();
                        }
                        SupportErrorDialog.newInstance().showDialog(((AppCompatActivity) context).getSupportFragmentManager(), userProfile);
                        return null;
                    }
                });
    }

    private void startNewCoachWeek(final Context context, int numberOfTrainingDays) {
        // Shown again because showFinishedCoachWeekDialog hid it before the selector appeared.
        loadingDialog.show();

        // On success it goes to the coach tab and sends the tracking event; on failure it shows
        // the error and still goes to the coach tab, without the event.
        Subscription subscription = dranolioClient.createCoachWeek(numberOfTrainingDays)
                .compose(RxUtils.<CoachWeek>scheduleObservable())
                .subscribe(new Action1<CoachWeek>() {
                    @Override
                    public void call(CoachWeek week) {
                        endScreen(context);

                        tracker.sendEvent("Coach", "coach_startnewweek");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "start coach week failed", throwable);
                        loadingDialog.hide();
                        ErrorHandler.handleError((AppCompatActivity) context, throwable);
                        endScreen(context);
                    }
                });

        compositeSubscription.add(subscription);
    }

    private Observable<Void> syncCachedData(final Context context) {
        return dranolioClient.syncCachedData()
                .map(new Func1<Integer, Void>() {
                    @Override
                    public Void call(Integer i) {
                        return null;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
                    @Override
                    public Observable<? extends Void> call(final Throwable throwable) {
                        // With a network, the support dialog is shown and the original error is
                        // re-emitted after it; without one, the error is swallowed and the step
                        // just completes.
                        if (NetworkUtil.isNetworkAvailable(context)) {
                            return showSupportDialog(context)
                                    .flatMap(new Func1<Void, Observable<Void>>() {
                                        @Override
                                        public Observable<Void> call(Void unused) {
                                            return Observable.error(throwable);
                                        }
                                    });
                        } else {
                            return Observable.empty();
                        }
                    }
                });
    }

    public void onPause() {
        // Unsubscribes every pending step; a chain paused midway does not resume and needs a new
        // click.
        compositeSubscription.clear();
    }

    @Override
    public int getLayoutId() {
        // The adapter uses this id both as the footer's view type and as the layout it inflates.
        return R.layout.coach_week_footer;
    }
}
