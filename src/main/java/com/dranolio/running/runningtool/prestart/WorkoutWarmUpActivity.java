/*
 * A warm-up screen for plain workouts. It tracks events under "Workouts", shows no progress and
 * carries only the target bundle. gotoNextScreen does not leave the screen. It stops the timer,
 * swaps the container's contents for the intensity layout, hides skip and rebinds the views. A
 * click on the start button that then appears records tracking events and opens WorkoutActivity
 * with the bundle, finishing this screen.
 */
package com.dranolio.running.runningtool.prestart;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.WorkoutActivity;

public class WorkoutWarmUpActivity extends BaseWarmUpActivity {

    private static final WarmupTracking TRACKING = new WarmupTracking() {
        @Override
        public String getTrackingCategory() {
            return "Workouts";
        }

        @Override
        public String getTrackingEventSkip() {
            return "workouts_warmup_skip";
        }

        @Override
        public String getTrackingEventCancel() {
            return "workouts_warmup_cancel";
        }

        @Override
        public String getTrackingEventView() {
            return "workouts_warmup";
        }

        @Override
        public String getTrackingEventTime() {
            return "workouts_warmup_time";
        }
    };

    /**
     * The binder resets this field every time ButterKnife.bind runs, including the rebind in
     * gotoNextScreen.
     */
    @Bind(R.id.coach_instruction_container)
    ViewGroup containerView;

    public static void startWorkout(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WorkoutWarmUpActivity.class);
        intent.putExtra("EXTRA_TARGET_ACTIVITY_BUNDLE", bundle);
        context.startActivity(intent);
    }

    @Override
    WarmupTracking getTracking() {
        return TRACKING;
    }

    @Override
    void gotoNextScreen() {
        // The timer is stopped before the views are replaced, so it does not keep ticking against
        // the old layout.
        stopTimer();
        // The old content is cleared before inflating with attach set to true, so the inflated
        // layout becomes the container's only child.
        containerView.removeAllViews();

        // reuse the same layout
        DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_coach_instruction_intensity, containerView, true);
        skipButton.setVisibility(View.INVISIBLE);
        timerTargetInFuture = getCurrent();

        // Binding must happen after inflation so the optional start button exists and gets its
        // click listener.
        ButterKnife.bind(this);
    }

    @Nullable
    @OnClick(R.id.coach_instruction_start)
    void onStartClicked() {
        trackStartClicked();
        startWorkout();
    }

    private void trackStartClicked() {
        // The start event shares the category with the other events from this screen, and the time
        // spent on the screen is sent right after it.
        tracker.sendEvent(TRACKING.getTrackingCategory(), "workouts_warmup_start");
        trackActivityTime();
    }

    private void startWorkout() {
        WorkoutActivity.start(this, getIntent().getBundleExtra("EXTRA_TARGET_ACTIVITY_BUNDLE"));
        // Finishing removes the warm-up from the back stack once WorkoutActivity has been started.
        finish();
    }

    @Override
    int getHeadline() {
        return R.string.fl_mob_run_workout_setup_coach_instruction_non_coach_header;
    }

    @Override
    int getSubHeadline() {
        return R.string.fl_mob_run_workout_setup_coach_instruction_non_coach_sentence;
    }

    @Override
    boolean isProgressVisible() {
        return false;
    }

}
