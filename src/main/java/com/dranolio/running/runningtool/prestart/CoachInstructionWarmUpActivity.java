/*
 * A warm-up screen for coached runs that supplies its own tracking event names, headline and
 * sub-headline strings, and shows progress. startWorkout launches it with a target bundle and an
 * intensity string. When it moves on, gotoNextScreen starts CoachInstructionIntensityActivity with
 * those two values, the flag true and the inherited initTime, then finishes.
 */
package com.dranolio.running.runningtool.prestart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranolio.running.R;

public class CoachInstructionWarmUpActivity extends BaseWarmUpActivity {

    /**
     * startWorkout writes the intensity under this key and gotoNextScreen reads it back. The
     * target bundle uses a literal key, "EXTRA_TARGET_ACTIVITY_BUNDLE", which must be spelled the
     * same in both methods.
     */
    private static final String EXTRA_INTENSITY = "EXTRA_INTENSITY";

    /**
     * getTracking returns these names, so every event from this screen falls under the "Coach"
     * category.
     */
    private static final WarmupTracking TRACKING = new WarmupTracking() {
        @Override
        public String getTrackingCategory() {
            return "Coach";
        }

        @Override
        public String getTrackingEventSkip() {
            return "coach_instruction_warmup_skip";
        }

        @Override
        public String getTrackingEventCancel() {
            return "coach_instruction_warmup_cancel";
        }

        @Override
        public String getTrackingEventView() {
            return "coach_instruction_warmup";
        }

        @Override
        public String getTrackingEventTime() {
            return "coach_instruction_warmup_time";
        }
    };

    /**
     * A null intensity is stored as it is, and getStringExtra then returns null when
     * gotoNextScreen forwards it.
     */
    public static void startWorkout(Context context, Bundle bundle, String intensity) {
        Intent intent = new Intent(context, CoachInstructionWarmUpActivity.class);
        intent.putExtra("EXTRA_TARGET_ACTIVITY_BUNDLE", bundle);
        intent.putExtra(EXTRA_INTENSITY, intensity);
        context.startActivity(intent);
    }

    @Override
    protected void gotoNextScreen() {
        Intent intent = getIntent();
        CoachInstructionIntensityActivity.startWorkout(
                this, intent.getBundleExtra("EXTRA_TARGET_ACTIVITY_BUNDLE"), intent.getStringExtra(EXTRA_INTENSITY), true, initTime);
        // Finishing removes this screen from the back stack, so pressing back on the intensity
        // screen does not return to the warm-up.
        finish();
    }

    @Override
    WarmupTracking getTracking() {
        return TRACKING;
    }

    @Override
    int getHeadline() {
        return R.string.fl_mob_run_workout_setup_coach_instruction_header;
    }

    @Override
    int getSubHeadline() {
        return R.string.fl_mob_run_workout_setup_coach_instruction_sentence;
    }

    @Override
    boolean isProgressVisible() {
        return true;
    }

}
