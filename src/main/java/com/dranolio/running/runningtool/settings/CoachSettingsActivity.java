/*
 * Shows the coach subscription status and training goal, lets the user change the goal, and
 * restores store purchases. On create it injects dependencies, inflates the data-bound layout and
 * loads claims and coach settings together. The combined result becomes a CoachSettingsModel
 * pushed into the layout by updateView. hasCoach and coachSettingsModel are set together by that
 * load and read by the goal click handler, which opens the goal picker only for subscribers. A
 * restore sends each store purchase to the backend and reloads the screen after each successful
 * send, while a goal change uploads new settings and updates the model in place.
 */
package com.dranolio.running.runningtool.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachGoal;
import com.dranolio.running.coach.setup.CoachGoalDialogFragment;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.purchase.util.SkuDetails;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.util.DateUtil;
import com.dranolio.running.util.RxUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class CoachSettingsActivity extends NavigationActivity {

    @Inject
    DranolioClient dranolioClient;

    @Inject
    PurchaseManager purchaseManager;

    /**
     * Held so onDestroy can cancel a store query still in progress.
     */
    private Subscription purchaseSubscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachSettingsActivity.class));
    }

    private ViewDataBinding viewDataBinding;

    /**
     * False until the first load finishes; while false, goal clicks are ignored.
     */
    private boolean hasCoach;
    private CoachSettingsModel coachSettingsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication.get(this).appInjector().inject(this);

        // The layout has to be set before ButterKnife.bind so the click targets exist when they
        // are looked up.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_coach_settings);
        ButterKnife.bind(this);

        setUpToolbar();
        loadAndBindCoachData();
    }

    @OnClick(R.id.settings_coach_restore)
    protected void onSubscriptionRestoreClicked() {
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
        loadingDialog.show();
        purchaseSubscription = purchaseManager.purchasedProductInfo(this)
                .subscribe(new Action1<Map<SkuDetails, Purchase>>() {
                    @Override
                    public void call(Map<SkuDetails, Purchase> detailsPurchaseMap) {
                        // One backend call per purchased product; an empty map sends nothing and
                        // just closes the loading dialog.
                        for (Map.Entry<SkuDetails, Purchase> entry : detailsPurchaseMap.entrySet()) {
                            if (entry.getValue() == null) {
                                // Throwing ends the loop, so entries after one with a missing
                                // purchase are not sent.
                                throw new IllegalStateException("Purchased sku has no purchase object.");
                            }

                            sendPurchaseToBackend(entry.getKey(), entry.getValue());
                        }
                        // Dismissed once the backend calls are started, not when they answer;
                        // those answers arrive in sendPurchaseToBackend.
                        loadingDialog.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logAndNotifyUserAboutRestoreError(throwable, "IAP");
                        loadingDialog.dismiss();
                    }
                });
    }


    @OnClick(R.id.settings_coach_focus_value)
    void onCoachGoalClick() {
        // This check also guards coachSettingsModel: hasCoach only becomes true inside the load
        // that assigns the model, so past this point the model exists.
        if (!hasCoach) {
            return;
        }

        CoachGoal selectedGoal = null;
        // Settings can be missing, and then no goal is passed to the picker as preselected.
        if (coachSettingsModel.model != null) {
            selectedGoal = CoachGoal.fromName(coachSettingsModel.model.goal());
        }

        CoachGoalDialogFragment.newInstance()
                .selectedGoal(selectedGoal)
                .setCallback(new CoachGoalDialogFragment.CoachGoalDialogCallback() {
                    @Override
                    public void onGoalChosen(CoachGoal goal) {
                        // Keeps fitness level and running experience from the loaded settings and
                        // replaces only the goal. Without loaded settings there are none to keep,
                        // so nothing is sent.
                        CoachSettings settings = coachSettingsModel.model;
                        if (settings == null) {
                            return;
                        }
                        CoachSettings coachSettings = CoachSettings.create(settings.fitnessLevel(), settings.runningExperience(), goal.name);
                        uploadUserCoachSettings(coachSettings);
                    }
                })
                .showDialog(getSupportFragmentManager(), "coach_goal_dialog");
    }

    private void uploadUserCoachSettings(CoachSettings coachSettings) {
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
        loadingDialog.show();
        dranolioClient.submitUserCoachSettings(coachSettings)
                .subscribe(new Action1<CoachSettings>() {
                    @Override
                    public void call(CoachSettings settings) {
                        loadingDialog.dismiss();
                        // Only the goal and the raw settings change; the subscription end date
                        // stays as loaded.
                        coachSettingsModel.model = settings;
                        coachSettingsModel.coachGoal = evaluateCoachGoal(settings);
                        updateView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingDialog.dismiss();
                        ErrorHandler.handleError(CoachSettingsActivity.this, throwable);
                    }
                });
    }

    private void sendPurchaseToBackend(SkuDetails details, Purchase purchase) {
        // The network call runs on the io scheduler and results come back on the main thread,
        // since the success path rebinds views.
        dranolioClient.purchaseCoach(details, purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Claim>>() {
                    @Override
                    public void call(List<Claim> claims) {
                        // Each successful purchase triggers a full reload so the new claims show
                        // up; several purchases mean several reloads.
                        loadAndBindCoachData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        logAndNotifyUserAboutRestoreError(throwable, "Backend");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super.onDestroy so the store query's callbacks don't run on a
        // destroyed activity.
        RxUtils.safeUnsubscribe(purchaseSubscription);
        purchaseSubscription = null;
        super.onDestroy();
    }

    private void logAndNotifyUserAboutRestoreError(Throwable throwable, String s) {
        L.e(this, "sync of purchased items failed. Request: " + s, throwable);
        Toast.makeText(CoachSettingsActivity.this, R.string.fl_and_run_coach_status_sync_error, Toast.LENGTH_SHORT).show();
    }

    private void loadAndBindCoachData() {
        // zip pairs one value from each source. An error from either goes to the error callback,
        // and then nothing is bound.
        Observable.zip(
                dranolioClient.getClaims(),
                dranolioClient.getCoachSettings(),
                new Func2<List<Claim>, CoachSettings, CoachSettingsModel>() {
                    @Override
                    public CoachSettingsModel call(List<Claim> claims, CoachSettings coachSettings) {
                        // The combiner sets these fields as side effects, so they hold the new
                        // values before updateView runs in the subscriber.
                        hasCoach = PurchaseManager.hasSubscription(claims);

                        // Non-subscribers see an empty goal even when settings exist; the end date
                        // is evaluated either way.
                        String focus = "";
                        if (hasCoach) {
                            focus = evaluateCoachGoal(coachSettings);
                        }

                        String date = evaluateAboDate(claims);

                        coachSettingsModel = new CoachSettingsModel(focus, date, coachSettings);
                        return coachSettingsModel;
                    }
                }
        ).subscribe(new Action1<CoachSettingsModel>() {
            @Override
            public void call(CoachSettingsModel data) {
                updateView();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                L.e(this, "loadData failed", throwable);
                ErrorHandler.handleError(CoachSettingsActivity.this, throwable);
            }
        });
    }

    private void updateView() {
        // 20 is the generated binding id of the layout's settings variable
        viewDataBinding.setVariable(20, coachSettingsModel);
        // Applies the new values now rather than on the next frame.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Formatted end date of the coach claim, or an empty string when there is no such claim or it
     * has no end date.
     */
    private String evaluateAboDate(List<Claim> claims) {
        Claim coachClaim = PurchaseManager.getCoachClaim(claims);
        if (coachClaim != null && coachClaim.getEndDate() != null) {
            return DateUtil.formatPlainDateToUserLocaleDateFormat(coachClaim.getEndDate());
        }
        return "";
    }

    /**
     * Returns the localized label of the saved goal, or an empty string when settings are null or
     * fromName gives null for the stored name.
     */
    private String evaluateCoachGoal(CoachSettings coachSettings) {
        String displayValue = "";

        if (coachSettings == null) {
            return displayValue;
        }

        CoachGoal goal = CoachGoal.fromName(coachSettings.goal());
        if (goal == null) {
            return displayValue;
        }

        displayValue = getString(goal.messageResourceId);

        return displayValue;
    }

    /**
     * Data-binding model: coachGoal and model are replaced in place after a goal change, while
     * date is final and only changes when a reload builds a new instance.
     */
    public static class CoachSettingsModel {
        public String coachGoal;
        public final String date;

        public CoachSettings model;

        public CoachSettingsModel(String coachGoal, String date, CoachSettings model) {
            this.coachGoal = coachGoal;
            this.date = date;
            this.model = model;
        }
    }

    private void setUpToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setTitle(getString(R.string.fl_mob_run_profile_settings_coach))
                .setBackNavigation()
                .setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))
                .build();
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.SETTINGS;
    }
}
