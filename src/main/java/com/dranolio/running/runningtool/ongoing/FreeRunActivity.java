/*
 * Shows a free run while a timer service does the timing. onCreate binds views, injects
 * dependencies and builds the map, progress-circle, pace/time, countdown and slide-to-unlock
 * presenters. onStart then subscribes to the timer's state stream: INIT asks the service to start
 * a free run, COUNTDOWN and RUNNING start the matching presenters, and STOPPED or CANCELLED leave
 * for the post-run or training screen. User actions such as back, the close icon, the end-run
 * button and dialog answers only send commands to the timer or open dialogs. timerState and
 * hasStar carry the latest state and the star flag between these callbacks.
 */
package com.dranolio.running.runningtool.ongoing;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.util.LogHelper;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.menu.SettingsActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.runningtool.ongoing.service.TimerService;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.DranolioMapFragment;
import com.dranolio.running.view.ListenerDialogFragment;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Both the cancel dialog and the end-run dialog report back through this listener, told apart by
 * tag.
 */
public class FreeRunActivity extends AppCompatActivity implements ListenerDialogFragment.DialogListener {

    @Inject SharedPreferenceManager preferenceManager;
    @Inject TimerConnection timer;
    @Inject GATracker tracker;

    @Bind(R.id.countdown) ViewGroup countdown;
    @Bind(R.id.paceTimeContainer) ViewGroup paceTimeContainer;
    @Bind(R.id.progressCircleContainer) ViewGroup progressCircleContainer;
    @Bind(R.id.locked_view) ViewGroup lockedView;

    private MapPresentation mapPresentation;
    private ProgressCircleRunPresenter progressCirclePresenter;
    private SlideToUnlockPresenter slideToUnlockPresenter;
    private PaceTimePresenter paceTimePresenter;
    private CountdownPresenter countdownPresenter;

    /**
     * Starts as INIT, so a back press before the first emission sends CANCEL instead of opening
     * the dialog.
     */
    private TimerService.State timerState = TimerService.State.INIT;
    /**
     * Passed to PostRunActivity. It is only ever cleared here, by auto pause or by opening the
     * cancel dialog (close icon or back), and never set back to true.
     */
    private boolean hasStar = true;

    /**
     * Held from onStart to onStop, so state callbacks stop while the activity is not visible.
     */
    private Subscription stateSubscription;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FreeRunActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind looks up the containers. Injection
        // follows, so timer, preferenceManager and tracker are set before onStart uses them.
        DataBindingUtil.setContentView(this, R.layout.activity_free_run);
        ButterKnife.bind(this);
        BaseApplication.get(this).appInjector().inject(this);

        setUpToolbar();

        // The cast requires the fragment with id map in this layout to be a DranolioMapFragment.
        mapPresentation = MapPresentation.createTrackingMap((DranolioMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        progressCirclePresenter = ProgressCircleRunPresenter.createForFreeRun(progressCircleContainer);
        slideToUnlockPresenter = SlideToUnlockPresenter.create(lockedView);
        paceTimePresenter = PaceTimePresenter.create(paceTimeContainer);
        countdownPresenter = new CountdownPresenter(countdown);
    }

    @Override protected void onStart() {
        super.onStart();
        stateSubscription = timer
                .getTimerState()
                .subscribe(state -> {
                    // Stored before the switch, so onBackPressed always compares against the most
                    // recent state.
                    timerState = state;
                    switch (state) {
                        case INIT:
                            // Passes along the intent that launched this activity when asking the
                            // service to begin.
                            TimerService.startFreeRun(this, getIntent());
                            break;
                        case COUNTDOWN:
                            countdownPresenter.start();
                            break;
                        case RUNNING:
                            // Both presenters are stopped again in onStop.
                            progressCirclePresenter.start();
                            paceTimePresenter.start();
                            break;
                        case STOPPED:
                            onRunStopped();
                            break;
                        case CANCELLED:
                            onRunCancelled();
                            break;
                        default:
                            // RxJava passes an exception thrown here to the logging error action
                            // instead of the caller.
                            throw new IllegalStateException("unknown state: " + state);
                    }
                }, LogHelper.loggingAction());
    }

    @Override protected void onResume() {
        super.onResume();
        tracker.sendScreenName("training_running");
        mapPresentation.resume();

        // Checked on every resume, so turning auto pause on in settings mid-run also clears the
        // flag.
        if (preferenceManager.isAutoPauseEnabled()) {
            hasStar = false;
        }
    }

    @Override public void onBackPressed() {
        // While the slide-to-unlock overlay is locked, back does nothing at all.
        if (slideToUnlockPresenter.isLocked()) {
            return;
        }

        // Only a running run asks for confirmation. In INIT, COUNTDOWN or any other state, back
        // cancels at once.
        if (timerState == TimerService.State.RUNNING) {
            hasStar = false;
            CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            timer.sendCommand(TimerService.Command.CANCEL);
        }
    }

    /**
     * Showing either dialog pauses the timer, and a negative answer resumes it, so time does not
     * run while the user decides.
     */
    @Override public void onDialogShows() {
        timer.sendCommand(TimerService.Command.PAUSE);
    }

    @Override public void onDialogNegativeClicked(String tag) {
        timer.sendCommand(TimerService.Command.RESUME);
    }

    @Override public void onDialogPositiveClicked(String tag) {
        // The match ignores case, and any tag other than cancel_dialog is taken as confirming the
        // end of the run.
        if (tag.equalsIgnoreCase("cancel_dialog")) {
            tracker.sendEvent("Training", "training_cancelled");
            timer.sendCommand(TimerService.Command.CANCEL);
        } else {
            timer.sendCommand(TimerService.Command.COMPLETE_FREE_RUN);
        }
    }

    private void onRunStopped() {
        // The step list is read while the connection is still open. close follows, and finish
        // removes this screen so back cannot return to a stopped run.
        PostRunActivity.startFreeRun(this, timer.getStepStateList(), hasStar);
        timer.close();
        finish();
    }

    private void onRunCancelled() {
        // The label is the overall run time truncated to an int, e.g. 754.9 becomes "754".
        tracker.sendEventWithLabel("Training", "training_cancelled",
                Integer.toString((int) timer.getStepStateList().getOverallRunTime())
        );
        timer.close();
        // A cancelled run goes to the distances tab of the training screen, not to post-run.
        TrainingActivity.start(this, TrainingActivity.TAB_DISTANCES);
    }

    @OnClick(R.id.end_run) protected void endRun() {
        // Only opens the dialog. The COMPLETE_FREE_RUN command is sent from
        // onDialogPositiveClicked once the user confirms.
        EndRunDialogFragment.newInstance().showDialog(getSupportFragmentManager());
    }

    @Override protected void onStop() {
        super.onStop();
        // Unsubscribing first keeps state callbacks from restarting presenters that are stopped
        // just below.
        RxUtils.safeUnsubscribe(stateSubscription);
        progressCirclePresenter.stop();
        paceTimePresenter.stop();
        countdownPresenter.stop();
        mapPresentation.pause();
    }

    private void setUpToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setMenu(R.menu.running_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override public boolean onMenuItemClick(MenuItem item) {
                        // Settings returns true to consume the click. Lock shows the overlay and
                        // then falls through to return false like any other item.
                        if (item.getItemId() == R.id.action_settings) {
                            SettingsActivity.start(FreeRunActivity.this);
                            return true;
                        }

                        if (item.getItemId() == R.id.lock) {
                            lockView();
                        }
                        return false;
                    }
                })
                .setTitle(getString(R.string.fl_mob_run_freerun_title))
                .setNavigation(R.drawable.ic_close_white_24px, new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Unlike back, the close icon opens the cancel dialog in every state. It
                        // clears the star before the user answers, so choosing to keep running
                        // still loses it.
                        hasStar = false;
                        CancelDialogFragment.newInstance().showDialog(getSupportFragmentManager());
                    }
                })
                .build();
    }

    private void lockView() {
        slideToUnlockPresenter.showLockedView();
    }
}
