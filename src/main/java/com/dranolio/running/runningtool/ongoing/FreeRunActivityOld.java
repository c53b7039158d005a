/*
 * Shows a free run on top of CountDownActivity. The workout is driven through static
 * WorkoutService calls, and its end arrives as a stopped event from WorkoutObserver. onCreate
 * builds the views and presenters, starts the countdown through initCountDown, and subscribes to
 * the stopped event for the whole activity lifetime. When the countdown finishes, its listener
 * initialises and starts the service. The dialog handler sets isCanceled before cancelling or
 * stopping the service. The stopped-event handler reads that flag to either log a cancellation or
 * open post-run with hasStar.
 */
package com.dranolio.running.runningtool.ongoing;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.menu.SettingsActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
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

public class FreeRunActivityOld extends CountDownActivity {

    /**
     * start always puts this extra on the launch intent with the value true.
     */
    public static final String EXTRA_COUNTDOWN_ENABLED = "EXTRA_COUNTDOWN_ENABLED";

    @Inject
    WorkoutObserver runObserver;

    @Inject
    SharedPreferenceManager preferenceManager;

    @Inject
    GATracker tracker;

    @Bind(R.id.paceTimeContainer)
    ViewGroup paceTimeContainer;

    @Bind(R.id.progressCircleContainer)
    ViewGroup progressCircleContainer;

    @Bind(R.id.countdown)
    ViewGroup countdown;

    @Bind(R.id.locked_view)
    ViewGroup lockedView;

    private MapPresentation mapPresentation;

    private ProgressCircleRunPresenterOld progressCirclePresenter;

    private SlideToUnlockPresenter slideToUnlockPresenter;

    private PaceTimePresenterOld paceTimePresenter;

    /**
     * Kept from onCreate until onDestroy rather than tied to start and stop.
     */
    private Subscription doneSubscription;

    /**
     * Set by the dialog handler before the service is told to cancel or stop, so the stopped-event
     * callback can tell the two paths apart.
     */
    private boolean isCanceled;

    /**
     * Passed to the post-run screen. It is cleared by auto pause in onResume or by opening the
     * cancel dialog, and never set back to true.
     */
    private boolean hasStar = true;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FreeRunActivityOld.class);
        intent.putExtra(EXTRA_COUNTDOWN_ENABLED, true);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (slideToUnlockPresenter.isLocked()) {
            return;
        }

        // After the countdown, back asks for confirmation. Before that it only finishes this
        // screen without calling the service.
        if (getCountdownPresenter().isDone()) {
            hasStar = false;
            CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        if (tag.equalsIgnoreCase("cancel_dialog")) {
            tracker.sendEvent("Training", "training_cancelled");

            // Set before WorkoutService.cancel, so a stopped event that follows is logged instead
            // of opening post-run.
            isCanceled = true;

            WorkoutService.cancel(this);
            // The cancel path opens training right away, while the end-run path waits for the
            // stopped event.
            TrainingActivity.start(this, TrainingActivity.TAB_DISTANCES);
        } else {
            WorkoutService.stop(this);
            // Reset, so the stopped event after this stop opens post-run instead of being treated
            // as a cancellation.
            isCanceled = false;
        }
    }

    @OnClick(R.id.end_run)
    protected void endRun() {
        EndRunDialogFragment.newInstance().showDialog(getSupportFragmentManager());
    }

    /**
     * Builds the countdown presenter with the free-run get-ready announcement and stores it in the
     * base class, which getCountdownPresenter and onBackPressed read. It then starts the presenter
     * with the base class's hasCountdownToBePlayed flag.
     */
    @Override
    protected void initCountDown() {
        CountdownPresenterOld countdownPresenter = CountdownPresenterOld.create(
                countdown, new CountdownPresenterOld.CountdownFinishedListener() {
                    @Override
                    public void onCompleted() {
                        // This listener is the only place in this class that starts the service,
                        // and it runs only when the countdown completes. The service is
                        // initialised with the launching intent before start.
                        WorkoutService.initForFreeRun(FreeRunActivityOld.this, getIntent());
                        WorkoutService.start(FreeRunActivityOld.this);
                    }
                },
                Announcements.GET_READY_FREE_RUN
        );

        setCountdownPresenter(countdownPresenter);

        getCountdownPresenter().startCountdown(this.hasCountdownToBePlayed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_free_run);
        ButterKnife.bind(this);
        BaseApplication.get(this).appInjector().inject(this);

        setUpToolbar();

        mapPresentation = MapPresentation.createTrackingMap(
                (DranolioMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map));
        progressCirclePresenter = ProgressCircleRunPresenterOld
                .createForFreeRun(progressCircleContainer);
        slideToUnlockPresenter = SlideToUnlockPresenter.create(lockedView);
        paceTimePresenter = PaceTimePresenterOld.create(paceTimeContainer);
        // Called after ButterKnife.bind, because the presenter it builds uses the bound countdown
        // container.
        initCountDown();

        // The stopped event is handled even while the activity is in the background, since
        // unsubscribing waits for onDestroy.
        doneSubscription = runObserver.registerForStoppedEvent()
                .subscribe(new Action1<StepStateList>() {
                    @Override
                    public void call(final StepStateList stateList) {
                        // On cancel, only the run time is logged, truncated to an int, e.g. 754.9
                        // becomes "754". The dialog handler has already opened training.
                        if (isCanceled) {
                            tracker.sendEventWithLabel("Training", "training_cancelled",
                                    Integer.toString((int) stateList.getOverallRunTime()));
                            return;
                        }
                        // On a normal stop, post-run gets the final step list and the star flag,
                        // then this screen finishes.
                        PostRunActivity.startFreeRun(FreeRunActivityOld.this, stateList, hasStar);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        // Errors in the stream go to the shared error handler with this activity
                        // as context.
                        ErrorHandler.handleError(FreeRunActivityOld.this, throwable);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The lifecycle runs onCreate before onStart, so these presenters are normally already set
        // here.
        if (progressCirclePresenter != null) {
            progressCirclePresenter.start();
        }

        if (paceTimePresenter != null) {
            paceTimePresenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (progressCirclePresenter != null) {
            progressCirclePresenter.stop();
        }

        if (paceTimePresenter != null) {
            paceTimePresenter.stop();
        }

        if (mapPresentation != null) {
            mapPresentation.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps a late stopped event from starting post-run
        // from a destroyed activity.
        RxUtils.safeUnsubscribe(doneSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("training_running");
        // Copies the auto pause setting into the shared observer on every resume, so a change made
        // in settings applies mid-run. The same value clears hasStar.
        runObserver.autoPause = preferenceManager.isAutoPauseEnabled();

        if (runObserver.autoPause) {
            hasStar = false;
        }

        if (mapPresentation != null) {
            mapPresentation.resume();
        }
    }

    private void setUpToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setMenu(R.menu.running_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.action_settings) {
                            SettingsActivity.start(FreeRunActivityOld.this);
                            return true;
                        }

                        if (menuItem.getItemId() == R.id.lock) {
                            lockView();
                        }
                        return false;
                    }
                })
                .setTitle(getString(R.string.fl_mob_run_freerun_title))
                .setNavigation(R.drawable.ic_close_white_24px, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike back, the close icon clears the star and opens the cancel dialog
                        // even during the countdown.
                        hasStar = false;
                        CancelDialogFragment.newInstance().showDialog(
                                getSupportFragmentManager());
                    }
                }).build();
    }

    private void lockView() {
        slideToUnlockPresenter.showLockedView();
    }


}
