/*
 * Base for activities that play a countdown before a workout and react to dialogs. Showing a
 * dialog pauses the WorkoutService and any countdown presenter. A negative answer calls
 * WorkoutService.start when there is no presenter or its countdown is done, and otherwise starts
 * the countdown again. Subclasses implement initCountDown and hand over a presenter with
 * setCountdownPresenter; the presenter is destroyed with the activity.
 */
package com.dranolio.running.runningtool.ongoing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.view.ListenerDialogFragment;

public abstract class CountDownActivity extends AppCompatActivity
        implements ListenerDialogFragment.DialogListener {
    public static final String EXTRA_COUNTDOWN_ENABLED = "EXTRA_COUNTDOWN_ENABLED";
    private CountdownPresenterOld countdownPresenter;
    private boolean isActivityReCreated;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the activity was recreated, for example after a rotation.
        isActivityReCreated = savedInstanceState != null;
    }

    @Override
    public void onDialogNegativeClicked(final String dialogTag) {
        // With no presenter, or a finished countdown, only the workout service needs resuming.
        if (countdownPresenter == null || countdownPresenter.isDone()) {
            WorkoutService.start(this);
        } else {
            countdownPresenter.startCountdown(hasCountdownToBePlayed());
        }
    }

    @Override
    public void onDialogShows() {
        WorkoutService.pause(this);
        if (countdownPresenter != null) {
            countdownPresenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownPresenter != null) {
            countdownPresenter.destroy();
        }
    }

    protected abstract void initCountDown();

    protected boolean hasCountdownToBePlayed() {
        // The countdown plays only on a fresh creation, and only when the extra is true or
        // missing. After a recreation it is skipped even if the extra says true.
        return isActivityReCreated ? false : getIntent().getBooleanExtra(EXTRA_COUNTDOWN_ENABLED, true);
    }

    public CountdownPresenterOld getCountdownPresenter() {
        return countdownPresenter;
    }

    public void setCountdownPresenter(final CountdownPresenterOld countdownPresenter) {
        this.countdownPresenter = countdownPresenter;
    }
}
