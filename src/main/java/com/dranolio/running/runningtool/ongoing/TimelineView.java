/*
 * Draws the current round of a workout as a horizontal bar split into one rectangle per step, each
 * as wide as its share of the round's estimated total time. updateStepStateList stores the list,
 * sums those times and asks for a redraw; onDraw then walks the same steps left to right. The
 * current step gets an active colour, and runs and pauses are told apart by step type.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.workout.Step;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;

import java.util.List;

public class TimelineView extends View {

    /**
     * Multiplies run meters into estimated seconds: a 400 m run counts as 104.
     */
    private static final float DEFAULT_PACE_METER_IN_SEC = 0.26f;
    private StepStateList stepStateList;
    private Paint paintActivePause, paintActiveRun, paintPause, paintRun;
    /**
     * Sum of estimated times across the round's steps; the divisor that turns each step's time
     * into its width fraction.
     */
    private long timeSum;

    public TimelineView(Context context) {
        super(context);
        init();
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Updates view with a new step list.
     */
    public void updateStepStateList(StepStateList stepStateList) {
        this.stepStateList = stepStateList;
        // Reset before summing so an earlier list's total does not carry over.
        timeSum = 0;

        List<StepState> currentStepRoundStepStates = stepStateList.getRoundStates();
        for (int i = 0; i < currentStepRoundStepStates.size(); i++) {
            StepState step = currentStepRoundStepStates.get(i);
            timeSum += calculateStepTime(step.getStep());
        }

        // A redraw is requested only when one is not already pending.
        if (!isDirty()) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stepStateList == null) {
            return;
        }

        int measuredWidth = getWidth();
        float left = 0;
        float right;

        List<StepState> currentStepRoundStepStates = stepStateList.getRoundStates();
        for (StepState step : currentStepRoundStepStates) {
            float stepTime = calculateStepTime(step.getStep());
            // Each step's width is its share of the total: width 1000 with a 400 m run (104) and a
            // 60 s pause gives a total of 164, so about 634 px then 366 px.
            right = left + measuredWidth * (stepTime / timeSum);

            canvas.drawRect(left, 0, right, getHeight(), getPaint(step.getStep()));
            // The next step starts where this one ended, so the rectangles tile without gaps.
            left = right;
        }
    }

    // step type 0 is a run, type 1 is a pause
    private float calculateStepTime(Step step) {
        if (step.getType() == 0) {
            return step.getValue() * DEFAULT_PACE_METER_IN_SEC;
        } else if (step.getType() == 1) {
            return step.getValue();            //pause is done in seconds
        }

        // Any other step type takes no time and so gets zero width.
        return 0.0f;
    }

    private Paint getPaint(Step step) {
        // The active step is matched by reference, so only the very same Step object as the
        // current state's step is highlighted.
        if (stepStateList != null && stepStateList.getCurrentStepState().getStep() == step) {
            return step.getType() == 0 ? paintActiveRun : paintActivePause;
        } else if (step.getType() == 1) {
            return paintPause;
        } else {
            return paintRun;
        }
    }

    private void init() {
        // Without this a plain View may skip onDraw entirely.
        setWillNotDraw(false);
        paintRun = new Paint();
        paintRun.setColor(ContextCompat.getColor(getContext(), R.color.time_line_run));
        paintPause = new Paint();
        paintPause.setColor(ContextCompat.getColor(getContext(), R.color.time_line_pause));
        paintActivePause = new Paint();
        paintActivePause.setColor(ContextCompat.getColor(getContext(), R.color.time_line_active_pause));
        paintActiveRun = new Paint();
        paintActiveRun.setColor(ContextCompat.getColor(getContext(), R.color.time_line_active_run));
    }
}
