/*
 * Launch activity that decides where the user goes next. `onCreate` finishes at once if other
 * activities already sit below it in the task, unless it came from `start`. It also forwards to a
 * running workout. Otherwise it injects its dependencies and shows the layout. Each `onResume`
 * sends users without tokens to `WelcomeActivity`. Otherwise it merges three loading jobs and,
 * when they end, syncs preferences and opens `TrainingActivity`.
 */
package com.dranolio.running;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.core.util.LogHelper;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.WelcomeActivity;
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.usersettings.UserSettingsManager;
import com.dranolio.running.util.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

public class SplashScreen extends AppCompatActivity {

    /**
     * Set only by `start`. When true, `onCreate` skips the task-root check, so the splash runs
     * even on top of other activities.
     */
    public static final String EXTRA_STARTED_FROM_ACTIVITY = "EXTRA_STARTED_FROM_ACTIVITY";

    public static void start(Context context) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.putExtra(EXTRA_STARTED_FROM_ACTIVITY, true);
        context.startActivity(intent);
    }

    @Inject
    DranolioClient client;
    @Inject
    GATracker tracker;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    SharedPreferenceManager sharedPreferenceManager;
    @Inject
    SharedPrefUserSyncManager userSharedPrefSyncManager;
    @Inject
    UserSettingsManager userSettingsManager;

    /**
     * Cancelled in `onPause`. Cancelling before the merge terminates also skips `exitSplash`, so
     * the next `onResume` restarts the loading.
     */
    private Subscription networkSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launched again while the task already holds activities: finishing shows the existing top
        // activity instead of restarting the flow.
        if (!startedFromOtherActivity() && isAppAlreadyRunning()) {
            L.d(this, "go to latest activity in task");
            finish();
            return;
        }

        // A running workout takes precedence over the login check and data loading.
        if (isUserExercising()) {
            L.d(this, "go to active exercise screen");
            gotoActiveExerciseScreen();
            finish();
            return;
        }
        // Injection follows the early exits. An activity finished in `onCreate` never reaches
        // `onResume`, so the injected fields are set whenever `onResume` runs.
        BaseApplication.get(this).appInjector().inject(this);

        DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxUtils.safeUnsubscribe(networkSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check if user is logged in. Else go to WelcomeActivity
        if (!sharedPreferenceManager.isTokensAvailable()) {
            WelcomeActivity.start(this);
            finish();
            return;
        }

        // Raw type, so both the real sync and the empty placeholder can enter the merge.
        final Observable syncUserSettingsObservable;

        //If there are local changes, wait for their sync before leaving the splash screen
        if (userSettingsManager.shouldSyncUserSettings()) {
            // With local changes pending, this sync joins the merge, so the splash waits for it.
            syncUserSettingsObservable = userSettingsManager.syncUserSettings();
        } else { //Else, sync in the background without waiting for the response.
            // This detached sync is never stored, so `onPause` does not cancel it, and its errors
            // are only logged.
            userSettingsManager.syncUserSettings()
                .subscribe(Actions.empty(), LogHelper.loggingAction());

            //We complete here so that we will not wait for anything.
            syncUserSettingsObservable = Observable.empty();
        }

        // The merge subscribes to all three together. It ends when all complete or at the first
        // error, which drops the rest. `doAfterTerminate` exits in both cases, so a failure still
        // leads to `TrainingActivity`.
        networkSubscription = Observable.merge(
            fetchData(),
            client.syncCachedData(),
            syncUserSettingsObservable
        ).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                exitSplash();
            }
        }).subscribe(new Observer<Object>() {
            // Emitted items are ignored; only termination matters.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                L.e(SplashScreen.this, "load data failed", e);
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    private Observable<Object> fetchData() {
        // `concat` starts the tracking requests only after `client.fetchData` completes.
        return Observable.concat(client.fetchData(), initTracking());
    }

    private Observable<Object> initTracking() {
        // The profile, claims and completed-entity loads run one after another. Each reports to
        // the tracker as its items pass.
        return Observable.concat(
            client.loadUserProfile()
                .doOnNext(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest request) {
                        if (request != null) {
                            tracker.sendGender(request.getUser().getGender());
                        }
                    }
                }),
            client.getClaims()
                .doOnNext(new Action1<List<Claim>>() {
                    @Override
                    public void call(List<Claim> claims) {
                        // With an active subscription the status is "coach". With no coach claim
                        // at all it is "no coach". A coach claim without a subscription gives "ex
                        // coach".
                        if (PurchaseManager.hasSubscription(claims)) {
                            tracker.sendCoachStatus("coach");
                        } else if (PurchaseManager.getCoachClaim(claims) == null) {
                            tracker.sendCoachStatus("no coach");
                        } else {
                            tracker.sendCoachStatus("ex coach");
                        }
                    }
                }),
            client.loadCompletedEntities()
                .doOnNext(new Action1<List<CompletedEntity>>() {
                    @Override
                    public void call(List<CompletedEntity> completedEntities) {
                        if (completedEntities != null) {
                            // `apply` writes asynchronously.
                            sharedPreferences.edit()
                                .putInt("number of completed trainings", completedEntities.size())
                                .apply();
                            tracker.sendTrainingExperience(completedEntities.size());
                        }
                    }
                })
        );
    }

    private void syncPrefs() {
        userSharedPrefSyncManager.syncUserData();
    }

    private boolean startedFromOtherActivity() {
        return getIntent().getBooleanExtra(EXTRA_STARTED_FROM_ACTIVITY, false);
    }

    /**
     * Not being task root means other activities lie below this one in the same task.
     */
    private boolean isAppAlreadyRunning() {
        return !isTaskRoot();
    }

    /**
     * Both checks are needed: a running service without a stored intent gives nothing to reopen.
     */
    private boolean isUserExercising() {
        return WorkoutService.isServiceRunning()
            && WorkoutService.getCurrentExerciseIntent() != null;
    }

    private void gotoActiveExerciseScreen() {
        Intent intent = WorkoutService.getCurrentExerciseIntent();
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Syncs preferences before leaving. `finish` removes the splash, so Back from training does
     * not return here.
     */
    private void exitSplash() {
        syncPrefs();
        TrainingActivity.start(this);
        finish();
    }
}
