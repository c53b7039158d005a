/*
 * Drives the screen shown during a distance run. It loads the run by the id in the start intent,
 * then builds the toolbar, progress circle, pace/time view and lock overlay, subscribes to the
 * workout's stopped event and plays the countdown, whose completion configures and starts
 * WorkoutService. The stopped event decides how the screen ends: a done step list opens
 * PostRunActivity with the star flag and points, while a cancelled run is tracked and
 * TrainingActivity opens on the coach or distances tab. Presenters, run and doneSubscription stay
 * null until the load succeeds, so lifecycle and back handling check for null first.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Run;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.menu.SettingsActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.DranolioMapFragment;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class DistanceRunActivity extends CountDownActivity {

    /**
     * Intent extra keys written by createStartBundle and read back in onCreate (run id),
     * distanceFinished (trainings id and points) and the tab choice (trainings id).
     */
    public static final String EXTRA_POINTS = "EXTRA_POINTS";
    public static final String EXTRA_RUN_ID = "EXTRA_RUN_ID";
    public static final String EXTRA_COUNTDOWN_ENABLED = "EXTRA_COUNTDOWN_ENABLED";
    public static final String EXTRA_TRAININGS_ID = "TRAININGS ID";

    @Inject
    DranolioClient dataManager;

    @Inject
    GATracker tracker;

    /**
     * Its autoPause flag is overwritten from preferences on each onResume, and its stopped event
     * decides how this screen ends.
     */
    @Inject
    WorkoutObserver runObserver;

    @Inject
    SharedPreferenceManager sharedPreferenceManager;

    @Inject
    DistanceFormatter distanceFormatter;

    /**
     * Created and started in initWithRun once the run has loaded, and null before that, which is
     * why onStart and onStop check it.
     */
    private ProgressCircleRunPresenterOld runPresenter;

    private PaceTimePresenterOld paceTimePresenter;

    /**
     * While its locked view is shown, onBackPressed returns without doing anything; null until the
     * run has loaded.
     */
    private SlideToUnlockPresenter slideToUnlockPresenter;

    /**
     * Created in onCreate from the map fragment, then paused and resumed together with the
     * activity.
     */
    private MapPresentation mapPresentation;

    /**
     * Subscription to the stopped event, made in initWithRun and released in onDestroy.
     */
    private Subscription doneSubscription;

    @Bind(R.id.countdown) ViewGroup countdown;
    /**
     * Set in initWithRun before initCountDown reads its distance for the ready announcement.
     */
    private Run run;
    /**
     * Released in onDestroy so that a load still in flight no longer calls back into this
     * activity.
     */
    private Subscription loadRunSubscription;
    @Bind(R.id.locked_view) ViewGroup lockedView;

    /**
     * Filled from the same provider as sharedPreferenceManager by the members injector; here it is
     * only read for the auto pause setting.
     */
    @Inject
    SharedPreferenceManager preferenceManager;

    /**
     * Passed to PostRunActivity when the run completes. It starts true and is only ever set to
     * false, by auto pause in onResume or by opening the cancel dialog (close button or back), so
     * it is never restored once lost.
     */
    private boolean hasStar = true;

    /**
     * Builds the start bundle, with the countdown enabled, and launches this activity from the
     * given context.
     */
    public static void start(Context context, int id, int trainingsId, PointInformation points) {
        final Bundle startBundle = createStartBundle(id, trainingsId, points);
        start(context, startBundle);
    }

    /**
     * Lets a caller that already holds a start bundle, for example one made by createStartBundle,
     * launch the screen with it unchanged.
     */
    public static void start(final Context context, final Bundle startBundle) {
        final Intent intent = new Intent(context, DistanceRunActivity.class);
        intent.putExtras(startBundle);
        context.startActivity(intent);
    }

    /**
     * Bundles built here always have the countdown enabled; a trainingsId of 0 or below later
     * selects the distances tab instead of the coach tab.
     */
    public static Bundle createStartBundle(int id, int trainingsId, PointInformation points) {
        final Bundle startBundle =  new Bundle();
        startBundle.putInt(EXTRA_RUN_ID, id);
        startBundle.putBoolean(EXTRA_COUNTDOWN_ENABLED, true);
        startBundle.putInt(EXTRA_TRAININGS_ID, trainingsId);
        startBundle.putParcelable(EXTRA_POINTS, points);
        return startBundle;
    }

    /**
     * Back has three outcomes: it is ignored while the screen is locked, it opens the cancel
     * dialog and drops the star once the countdown is done, and otherwise it simply finishes, for
     * example while the run is still loading or the countdown is still running.
     */
    @Override
    public void onBackPressed() {
        if (slideToUnlockPresenter != null && slideToUnlockPresenter.isLocked()) {
            return; // ignore back button
        }
        if (getCountdownPresenter() != null && getCountdownPresenter().isDone()) {
            hasStar = false;
            CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("training_running");
        // Read again on every resume, so a change to the setting made while this screen was in the
        // background applies when it returns.
        runObserver.autoPause = preferenceManager.isAutoPauseEnabled();
        if (runObserver.autoPause) {
            hasStar = false; // runs with auto pause get no star
        }
        if (mapPresentation != null) {
            mapPresentation.resume();
        }
    }

    /**
     * The tag is ignored, so the confirming button of any dialog reporting to this activity, such
     * as CancelDialogFragment, stops the workout service.
     */
    @Override
    public void onDialogPositiveClicked(String tag) {
        WorkoutService.stop(this);
    }

    /**
     * Needs run to be set, because the ready announcement uses its distance, so it is called only
     * after initWithRun in the load callback. On completion the service is first configured with
     * the run and this intent, then started; hasCountdownToBePlayed decides whether the countdown
     * is actually played.
     */
    @Override
    protected void initCountDown() {
        setCountdownPresenter(CountdownPresenterOld.create(countdown, new CountdownPresenterOld.CountdownFinishedListener() {
            @Override
            public void onCompleted() {
                WorkoutService.initForDistanceRun(DistanceRunActivity.this, run, getIntent());
                WorkoutService.start(DistanceRunActivity.this);
            }
        }, Announcements.getReady(run.getDistance(), sharedPreferenceManager.getDistanceUnit())));

        getCountdownPresenter().startCountdown(hasCountdownToBePlayed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and fields injected before the map is looked up and the run is loaded,
        // because the load uses dataManager and its callbacks use the bound views.
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_distance_run);
        ButterKnife.bind(this);
        BaseApplication.get(this).appInjector().inject(this);
        mapPresentation = MapPresentation.createTrackingMap((DranolioMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));

        // On load failure the error is logged, TrainingActivity is opened and this activity finishes.
        loadRunSubscription = dataManager.getRunById(getIntent().getExtras().getInt(EXTRA_RUN_ID))
                .compose(RxUtils.<Run>scheduleObservable()).subscribe(new Action1<Run>() {
                    @Override
                    public void call(Run run) {
                        // Order matters: initCountDown reads the run field that initWithRun sets.
                        initWithRun(run);
                        initCountDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(DistanceRunActivity.this, throwable.getMessage(), throwable);
                        showMainActivity();
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {
        // Before the run loads the presenters are null and nothing happens; for the first start
        // initWithRun starts them itself, and later restarts come through here.
        super.onStart();
        if (runPresenter != null) {
            runPresenter.start();
        }
        if (paceTimePresenter != null) {
            paceTimePresenter.start();
        }
    }

    @Override
    protected void onStop() {
        // Stops the presenters in step with onStart, again skipping them while they are still
        // null.
        super.onStop();
        if (runPresenter != null) {
            runPresenter.stop();
        }
        if (paceTimePresenter != null) {
            paceTimePresenter.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapPresentation != null) {
            mapPresentation.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both subscriptions before the activity is torn down; doneSubscription is still
        // null if the run never loaded.
        RxUtils.safeUnsubscribe(loadRunSubscription);
        RxUtils.safeUnsubscribe(doneSubscription);
        super.onDestroy();
    }

    /**
     * Called when the stopped event reports a done step list. It reads the trainings id (0 when
     * absent) and the points back from the start intent, hands them to PostRunActivity with the
     * run and hasStar, then finishes so this screen is left behind.
     */
    private void distanceFinished(final StepStateList stepStateList) {
        final Bundle extras = getIntent().getExtras();
        Utils.checkNotNull(extras);
        final int trainingsId = extras.getInt(EXTRA_TRAININGS_ID, 0);
        final PointInformation points = extras.getParcelable(EXTRA_POINTS);
        PostRunActivity.startDistanceRun(this, stepStateList, run, trainingsId, hasStar, points);
        finish();
    }

    /**
     * Stores the run and builds every part that depends on it: the title comes from its distance
     * in meters, and the progress circle is created for that same distance. The stopped-event
     * subscription is made last, after all presenters exist.
     */
    private void initWithRun(final Run run) {
        this.run = run;
        final int distanceInMeters = run.getDistance();
        setUpToolbar(distanceFormatter.localizeRunTitle(distanceInMeters));
        runPresenter = ProgressCircleRunPresenterOld.createForDistanceRun((ViewGroup) findViewById(R.id.progressCircleContainer), distanceInMeters);
        runPresenter.start();
        paceTimePresenter = PaceTimePresenterOld.create((ViewGroup) findViewById(R.id.paceTimeContainer));
        paceTimePresenter.start();
        slideToUnlockPresenter = SlideToUnlockPresenter.create(lockedView);

        doneSubscription = runObserver.registerForStoppedEvent()
                .subscribe(new Action1<StepStateList>() {
                    @Override
                    public void call(final StepStateList stepStateList) {
                        // isDone tells a completed distance from a cancelled run; for a cancelled
                        // run the overall run time is cast to int and sent to the tracker as a
                        // string label.
                        if (stepStateList.isDone()) {
                            distanceFinished(stepStateList);
                        } else { // run cancelled
                            tracker.sendEventWithLabel("Training", "training_cancelled",
                                    Integer.toString((int) stepStateList.getOverallRunTime()));
                            // Same choice of tab as showMainActivity: the coach tab when a
                            // trainings id above 0 was given, otherwise the distances tab.
                            if (getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0) > 0) {
                                TrainingActivity.start(DistanceRunActivity.this, TrainingActivity.TAB_COACH);
                            } else {
                                TrainingActivity.start(DistanceRunActivity.this, TrainingActivity.TAB_DISTANCES);
                            }
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors on the stopped stream go to ErrorHandler, and this screen stays
                        // open.
                        ErrorHandler.handleError(DistanceRunActivity.this, throwable);
                    }
                });
    }

    /**
     * sets up the toolbar for this screen
     *
     * @param title The title for this toolbar
     */
    private void setUpToolbar(final String title) {
        ToolbarPresenter.createBuilder(this)
                .setTitle(title)
                .setMenu(R.menu.running_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // Only the settings item reports the click as handled by returning true;
                        // skip and lock perform their action but still return false.
                        if (item.getItemId() == R.id.action_settings) {
                            SettingsActivity.start(DistanceRunActivity.this);
                            return true;
                        } else if (item.getItemId() == R.id.skip) {
                            // Asks the workout service to move on to the next step.
                            WorkoutService.startNextStep(DistanceRunActivity.this);
                        } else if (item.getItemId() == R.id.lock) {
                            lockView();
                        }
                        return false;
                    }
                })
                .setNavigation(R.drawable.ic_close_white_24px, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasStar = false;
                        CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
                    }
                })
                .build();
    }

    /**
     * slideToUnlockPresenter is never null here, because setUpToolbar, and with it the lock menu
     * item, is only set up from initWithRun after the presenter exists.
     */
    private void lockView() {
        slideToUnlockPresenter.showLockedView();
    }

    /**
     * Called when loading the run fails. For example, trainings id 7 opens the coach tab, while 0
     * or a missing extra opens the distances tab.
     */
    private void showMainActivity() {
        if (getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0) > 0) {
            TrainingActivity.start(this, TrainingActivity.TAB_COACH);
        } else {
            TrainingActivity.start(this, TrainingActivity.TAB_DISTANCES);
        }
    }

}
