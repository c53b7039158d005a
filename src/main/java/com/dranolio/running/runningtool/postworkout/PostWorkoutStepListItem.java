/*
 * Step-list entry for the post-workout screen that chooses its row layout by step kind. The static
 * factory methods pick the run or pause constructor of WorkoutStepListItem, which sets isRun, and
 * getLayoutId reads that flag.
 */
package com.dranolio.running.runningtool.postworkout;

import android.content.Context;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.workout.StepState;

public class PostWorkoutStepListItem extends WorkoutStepListItem {

    public static PostWorkoutStepListItem buildPauseItem(Context context, StepState stepState) {
        return new PostWorkoutStepListItem(context, stepState);
    }

    public static PostWorkoutStepListItem buildRunItem(Context context, StepState stepState, int sprintCount) {
        return new PostWorkoutStepListItem(context, stepState, sprintCount);
    }

    protected PostWorkoutStepListItem(Context context, StepState stepState, int sprintCount) {
        super(context, stepState, sprintCount);
    }

    protected PostWorkoutStepListItem(Context context, StepState stepState) {
        super(context, stepState);
    }

    @Override
    public int getLayoutId() {
        // isRun is true only for items built by buildRunItem, so sprint rows and pause rows
        // inflate different timebar layouts.
        if (isRun) {
            return R.layout.post_workout_timebar_sprint;
        } else {
            return R.layout.post_workout_timebar_pause;
        }
    }
}
