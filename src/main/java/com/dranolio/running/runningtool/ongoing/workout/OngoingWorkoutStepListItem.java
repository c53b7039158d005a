/*
 * List item for a workout step shown during a run, which picks a run or pause row layout. Run
 * items are built with a column size and pause items without one; the matching parent constructor
 * handles each case.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.content.Context;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.postworkout.WorkoutStepListItem;

public class OngoingWorkoutStepListItem extends WorkoutStepListItem {

    public static OngoingWorkoutStepListItem buildPauseItem(Context context, StepState step) {
        return new OngoingWorkoutStepListItem(context, step);
    }

    public static OngoingWorkoutStepListItem buildRunItem(Context context, StepState step, int columnSize) {
        return new OngoingWorkoutStepListItem(context, step, columnSize);
    }

    public OngoingWorkoutStepListItem(Context context, StepState step, int columnSize) {
        super(context, step, columnSize);
    }

    public OngoingWorkoutStepListItem(Context context, StepState step) {
        super(context, step);
    }

    @Override
    public int getLayoutId() {
        // isRun is inherited from the parent item and decides which layout is inflated.
        if (isRun) {
            return R.layout.workout_detail_run;
        } else {
            return R.layout.workout_detail_pause;
        }
    }
}
