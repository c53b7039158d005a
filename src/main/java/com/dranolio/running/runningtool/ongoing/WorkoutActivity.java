/*
 * The workout screen keeps a fixed order of steps. onCreate builds the presenters and requests the
 * workout. When the workout arrives, initWithWorkout stores it and subscribes to the stopped
 * event, and then initCountDown builds the countdown, whose completion starts the service. onStart
 * and onStop resume and pause the presenters and the timeline subscription; onResume and onPause
 * do the same for the map and read the auto pause setting. hasStar starts true, and the back,
 * close and resume handlers can only clear it; it is read when a finished workout is handed to
 * PostWorkoutActivity.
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

import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.ActivityWorkoutBinding;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.Workout;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.menu.SettingsActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutAnimationManager;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutDetailsPresenter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.DranolioMapFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Screen for an ongoing interval workout. It loads the workout by the id in its extras, plays a
 * countdown, and only then starts WorkoutService in workout mode. The progress circle, overall
 * time, timeline and step list follow the service's step states; its stopped event leads to the
 * post-workout screen, or back to TrainingActivity after a cancel.
 */
public class WorkoutActivity extends CountDownActivity {

    /**
     * EXTRA_POINTS and EXTRA_TRAININGS_ID are read back from the intent when the workout finishes.
     * A trainings id above zero marks a coach training.
     */
    public static final String EXTRA_POINTS = "EXTRA_POINTS";
    public static final String EXTRA_WORKOUT_ID = "EXTRA_WORKOUT_ID";
    public static final String EXTRA_TRAININGS_ID = "TRAININGS ID";

    @Inject
    DranolioClient dataManager;

    @Inject
    GATracker tracker;

    /**
     * This activity writes the observer's autoPause field and subscribes to its step list and
     * stopped streams.
     */
    @Inject
    WorkoutObserver runObserver;

    @Inject
    SharedPreferenceManager preferenceManager;

    private ActivityWorkoutBinding binding;

    private ProgressCircleWorkoutPresenter progressCirclePresenter;

    private OverallTimePresenter overallTimePresenter;

    private WorkoutDetailsPresenter workoutDetailsPresenter;

    private WorkoutAnimationManager animationManager;

    private SlideToUnlockPresenter slideToUnlockPresenter;

    private MapPresentation mapPresentation;

    private Workout workout;

    /**
     * loadWorkoutSubscription and doneSubscription last until onDestroy; timelineSubscription only
     * lasts from onStart to onStop.
     */
    private Subscription loadWorkoutSubscription;

    private Subscription doneSubscription;

    private Subscription timelineSubscription;

    /**
     * Passed to PostWorkoutActivity. Lost for good by auto pause or by opening the cancel dialog.
     */
    private boolean hasStar = true;

    /**
     * All start bundle values become intent extras, which the later steps read through
     * getIntent().
     */
    public static void start(final Context context, final Bundle startBundle) {
        final Intent intent = new Intent(context, WorkoutActivity.class);
        intent.putExtras(startBundle);
        context.startActivity(intent);
    }

    /**
     * The screens before the workout pass this bundle on, and may add the training's intensity.
     */
    public static Bundle createStartBundle(int workoutId, int trainingsId, PointInformation points) {
        final Bundle startBundle = new Bundle();
        startBundle.putInt(EXTRA_WORKOUT_ID, workoutId);
        startBundle.putBoolean(EXTRA_COUNTDOWN_ENABLED, true);
        startBundle.putInt(EXTRA_TRAININGS_ID, trainingsId);
        startBundle.putParcelable(EXTRA_POINTS, points);
        return startBundle;
    }

    /**
     * While locked, back does nothing. Once the countdown is done the workout runs and a cancel
     * must be confirmed; before that the screen just closes.
     */
    @Override
    public void onBackPressed() {
        // While the screen is locked, the check returns before any dialog or finish.
        if (slideToUnlockPresenter.isLocked()) {
            return;
        }
        // The countdown presenter is null until the workout has loaded, so back pressed during
        // loading just closes the screen.
        if (getCountdownPresenter() != null && getCountdownPresenter().isDone()) {
            hasStar = false;
            CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    /**
     * Stopping the service sends the stopped event; a workout that is not done counts as
     * cancelled there.
     */
    @Override
    public void onDialogPositiveClicked(String tag) {
        WorkoutService.stop(this);
    }

    /**
     * Runs once the workout has loaded: the countdown opens with the first interval's distance.
     */
    @Override
    protected void initCountDown() {
        List<Round> rounds = workout.getRounds();
        // An empty workout makes the get-ready announcement use distance 0. With a first round of
        // 400, getReady gets 400 and the user's unit.
        int firstDistance = rounds.isEmpty() ? 0 : rounds.get(0).distance();
        setCountdownPresenter(CountdownPresenterOld.create((ViewGroup) findViewById(R.id.countdown),
                new CountdownPresenterOld.CountdownFinishedListener() {
                    @Override
                    public void onCompleted() {
                        // The service is set up and started only when the countdown completes, so
                        // no workout runs while the countdown plays.
                        WorkoutService.initForWorkout(WorkoutActivity.this, workout, getIntent());
                        WorkoutService.start(WorkoutActivity.this);
                    }
                }, Announcements.getReady(firstDistance, preferenceManager.getDistanceUnit())));

        getCountdownPresenter().startCountdown(hasCountdownToBePlayed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set first, because the map lookup, the presenters and findViewById
        // all need the inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_workout);
        BaseApplication.get(this).appInjector().inject(this);
        mapPresentation = MapPresentation.createTrackingMap(
                (DranolioMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));

        progressCirclePresenter = ProgressCircleWorkoutPresenter.createForWorkout(binding.progressCircleContainer);
        // The overall time brings the chevron that the animation manager turns, so it comes first.
        overallTimePresenter = OverallTimePresenter.create(binding.overallTimeContainer);
        workoutDetailsPresenter = WorkoutDetailsPresenter.create(this, binding.detailViewContainer);
        animationManager = new WorkoutAnimationManager(this, tracker, binding.getRoot());
        binding.overallTimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationManager.doAnimation();
            }
        });
        slideToUnlockPresenter = SlideToUnlockPresenter.create((ViewGroup) findViewById(R.id.locked_view));

        // On load failure the error is logged and TrainingActivity is opened.
        loadWorkoutSubscription = dataManager.getWorkoutById(getIntent().getExtras().getInt(EXTRA_WORKOUT_ID))
                .compose(RxUtils.<Workout>scheduleObservable()).subscribe(new Action1<Workout>() {
                    @Override
                    public void call(Workout workout) {
                        // Both run on the scheduler that RxUtils picks for delivery, in this
                        // order, before any countdown exists.
                        initWithWorkout(workout);
                        initCountDown();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(WorkoutActivity.this, throwable.getMessage(), throwable);
                        // A failed load leaves the user on the training tabs, not on an empty
                        // workout screen.
                        showMainActivity();
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenters follow the visible lifetime; each onStart resumes all three, and onStop
        // pauses them again.
        progressCirclePresenter.resume();
        overallTimePresenter.resume();
        workoutDetailsPresenter.resume();
        // A new timeline subscription is made on each start. observeOn moves the step lists to the
        // main thread before they reach the timeline view.
        timelineSubscription = runObserver.registerForStepCollectionState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StepStateList>() {
                    @Override
                    public void call(StepStateList stepStateList) {
                        binding.timeline.updateStepStateList(stepStateList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(WorkoutActivity.this, "error consuming step state list update.", throwable);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        progressCirclePresenter.pause();
        overallTimePresenter.pause();
        workoutDetailsPresenter.pause();
        // Ends the timeline subscription when the screen is no longer visible, and onStart makes a
        // new one.
        RxUtils.safeUnsubscribe(timelineSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("training_running");
        // Re-read on every resume, so a change made in the settings applies on return.
        runObserver.autoPause = preferenceManager.isAutoPauseEnabled();
        if (runObserver.autoPause) {
            hasStar = false; // workouts with auto pause get no star
        }
        // The map resumes and pauses with the activity, not with its visible lifetime.
        mapPresentation.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapPresentation.pause();
    }

    @Override
    protected void onDestroy() {
        // Ending the load subscription means a workout that arrives late does not call
        // initCountDown on a destroyed activity.
        RxUtils.safeUnsubscribe(loadWorkoutSubscription);
        RxUtils.safeUnsubscribe(doneSubscription);
        super.onDestroy();
    }

    /**
     * Must run before initCountDown, which reads the workout.
     */
    private void initWithWorkout(final Workout workout) {
        this.workout = workout;
        setUpToolbar(workout.getName());

        // This subscription is made only once the workout is set, because workoutFinished reads
        // workout.getId().
        doneSubscription = runObserver.registerForStoppedEvent()
                .subscribe(new Action1<StepStateList>() {
                    @Override
                    public void call(final StepStateList stepStateList) {
                        if (stepStateList.isDone()) {
                            workoutFinished(stepStateList);
                        } else { // workout cancelled
                            // The overall run time is sent as the decimal text of its int value.
                            tracker.sendEventWithLabel("Training", "training_cancelled",
                                    Integer.toString((int) stepStateList.getOverallRunTime()));
                            showMainActivity();
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.handleError(WorkoutActivity.this, throwable);
                    }
                });
    }

    private void workoutFinished(final StepStateList stepStateList) {
        final Bundle extras = getIntent().getExtras();
        // Extras must be present here; the points may be missing, in which case getParcelable
        // gives null.
        Utils.checkNotNull(extras);
        final PointInformation points = extras.getParcelable(EXTRA_POINTS);
        // A missing trainings id is passed on as 0, the same value showMainActivity treats as no
        // coach training.
        PostWorkoutActivity.start(this, workout.getId(), extras.getInt(EXTRA_TRAININGS_ID, 0), hasStar,
                points, stepStateList);
        // Finishing keeps back from the next screen away from a completed workout.
        finish();
    }

    private void setUpToolbar(final String title) {
        ToolbarPresenter.createBuilder(this)
                .setTitle(title)
                .setMenu(R.menu.running_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // Only settings returns true; skip and lock do their work but report the
                        // click as not handled.
                        if (item.getItemId() == R.id.action_settings) {
                            SettingsActivity.start(WorkoutActivity.this);
                            return true;
                        } else if (item.getItemId() == R.id.skip) {
                            // Asks the running service to move to the next step; the new states
                            // come back through the observer's streams.
                            WorkoutService.startNextStep(WorkoutActivity.this);
                        } else if (item.getItemId() == R.id.lock) {
                            slideToUnlockPresenter.showLockedView();
                        }
                        return false;
                    }
                })
                .setNavigation(R.drawable.ic_close_white_24px, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The star is lost even if the user declines to cancel.
                        hasStar = false;
                        CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
                    }
                })
                .build();
    }

    /**
     * A coach training goes back to the coach tab, any other workout to the workouts tab.
     */
    private void showMainActivity() {
        // A missing extra reads as 0, so such a workout goes back to the workouts tab.
        if (getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0) > 0) {
            TrainingActivity.start(this, TrainingActivity.TAB_COACH);
        } else {
            TrainingActivity.start(this, TrainingActivity.TAB_WORKOUTS);
        }
    }
}
