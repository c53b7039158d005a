/*
 * Final coach setup page, where the user picks a training goal. A goal click stores the goal,
 * tracks it, shows a loading dialog and sends two requests together: coach settings built from the
 * stored fitness level, running experience and goal, and a user update built from the stored
 * weight, height, units and measurement system. When both succeed, the returned profile is synced,
 * observers are notified and the training screen opens on the coach tab. On failure the error is
 * logged and handled. onPause drops the subscription.
 */
package com.dranolio.running.coach.setup;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;

public class CoachConfigScreenFourFragment extends CoachConfigFragment {

    @Inject DranolioClient dataManager;

    @Inject ConfigurationChangeObserver configChangeObserver;
    @Inject GATracker tracker;
    @Inject SharedPreferences sharedPreferences;
    @Inject SharedPrefUserSyncManager userSharedPrefSyncManager;

    private Subscription subscription;

    /**
     * Added to the stored level and experience before sending, so a stored 0 is sent as 1.
     */
    private static final int OFFSET_BACKEND = 1;

    public static CoachConfigScreenFourFragment newInstance() {
        return new CoachConfigScreenFourFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView and before any click can use the
        // injected fields.
        BaseApplication.get(getActivity()).appInjector().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_coach_config_four, container, false);
        // The click handlers are bound to the inflated root before the view is returned.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unsubscribing also triggers doOnUnsubscribe, which dismisses the loading dialog if a
        // request is still running.
        RxUtils.safeUnsubscribe(subscription);
        super.onPause();
    }

    @OnClick(R.id.goal_weight)
    void onClickGoalWeight() {
        save(CoachGoal.WEIGHT.name);
    }

    @OnClick(R.id.goal_endurance)
    void onClickGoalEndurance() {
        save(CoachGoal.ENDURANCE.name);
    }

    @OnClick(R.id.goal_speed)
    void onClickGoalSpeed() {
        save(CoachGoal.SPEED.name);
    }

    @OnClick(R.id.goal_fitness)
    void onClickGoalFitness() {
        save(CoachGoal.FITNESS.name);
    }

    /**
     * Missing level and experience default to 0 (sent as 1), and a missing goal defaults to an
     * empty string.
     */
    private CoachSettings getCoachSettings() {
        return CoachSettings.create(
                sharedPreferences.getInt("coachconfig_fitness_level", 0)
                        + OFFSET_BACKEND,
                sharedPreferences.getInt("coachconfig_running_experience", 0)
                        + OFFSET_BACKEND,
                sharedPreferences.getString("coachconfig_goal", "")
        );
    }

    /**
     * Reads back the values CoachConfigActivity stored from the loaded profile. Missing units
     * become empty strings, missing numbers become 0, and the measurement system defaults to
     * metric.
     */
    private UserProfile getUserProfile() {
        String heightUnit = sharedPreferences.getString("height_unit", "");
        UserProfile userProfile = new UserProfile();
        userProfile.setWeightUnit(sharedPreferences.getString("weight_unit", ""));
        userProfile.setHeightUnit(heightUnit);
        userProfile.setWeight(sharedPreferences.getInt("weight", 0));
        userProfile.setHeight(sharedPreferences.getInt("height", 0));
        userProfile.setMeasurementSystem(sharedPreferences.getString("coachconfig_measurement_system", "metric"));
        return userProfile;
    }

    private void save(final String goal) {
        // The goal is written first; apply updates the in-memory preferences right away, so
        // getCoachSettings below already sees the chosen goal.
        sharedPreferences.edit()
                .putString("coachconfig_goal", goal)
                .apply();
        tracker.sendEventWithLabel("Coach", "coach_setup_5_goal", goal);

        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(getContext());
        loadingDialog.show();
        // zip waits for both requests and emits once, passing on only the user update response. If
        // either request fails, the error callback runs instead.
        subscription = Observable.zip(
                dataManager.submitUserCoachSettings(getCoachSettings()),
                dataManager.updateUser(RequestBuilder.buildUserUpdateRequest(getUserProfile())),
                new Func2<CoachSettings, UserProfileRequest, UserProfileRequest>() {
                    @Override
                    public UserProfileRequest call(CoachSettings coachSettings, UserProfileRequest userProfileRequest) {
                        return userProfileRequest;
                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new Action1<UserProfileRequest>() {
                  @Override
                  public void call(final UserProfileRequest userProfileRequest) {
                    syncPrefs(userProfileRequest);
                    TrainingActivity.start(getActivity(), TrainingActivity.TAB_COACH);
                    loadingDialog.dismiss();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                L.e(CoachConfigScreenFourFragment.this, throwable.getMessage(), throwable);
                // The host is cast to AppCompatActivity for the error handler.
                ErrorHandler.handleError((AppCompatActivity) getActivity(), throwable);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The server's response goes to the sync manager before the personalData event is emitted.
     */
    private void syncPrefs(final UserProfileRequest userProfileRequest) {
        userSharedPrefSyncManager.syncUserData(userProfileRequest);
        // Notify observers that the personal data has changed
        configChangeObserver.personalData.onNext(null);
    }

    /**
     * The pager sets this hint when the page becomes current. tracker can still be null if this
     * runs before onCreate's injection, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if (tracker != null) {
                tracker.sendScreenName("coach_setup_5");
            }
        }
    }
}
