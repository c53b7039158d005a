/*
 * Base row of the post-workout step list, built from a StepState and then made ready for display
 * formatting through injection. The run constructor takes the distance from the state's max value
 * and the time from the elapsed time. The pause constructor takes the time from the max value and
 * leaves distance and sprintCount at 0. Both constructors end by calling inject(), which sets
 * distanceFormatter, and getDistanceAsString depends on that. The post-workout view model later
 * sets progress with setProgressInPercent, and subclasses supply the layout.
 */
package com.dranolio.running.runningtool.postworkout;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.util.StringFormatter;

import javax.inject.Inject;

public abstract class WorkoutStepListItem implements ViewModelItemType {

    @Inject
    DistanceFormatter distanceFormatter;

    protected int time;
    protected int distance;
    protected float progress;
    /**
     * Stores a color resource id, whereas textColorId holds a color value already resolved through
     * ContextCompat.
     */
    protected int backgroundColorId;
    protected int textColorId;
    protected boolean isRun;

    protected int sprintCount;

    protected final Context context;

    protected WorkoutStepListItem(Context context, StepState stepState, int sprintCount) {
        this.context = context;
        this.sprintCount = sprintCount;
        // The float values from StepState are truncated to ints by the casts.
        this.distance = (int)stepState.getMaxValue();
        this.time = (int)stepState.getCurrentElapsedTime();
        this.backgroundColorId = R.color.accent;
        this.isRun = true;
        this.textColorId = ContextCompat.getColor(context, R.color.primary);
        // Injection runs last in both constructors, after the fields it does not touch have been
        // set.
        inject();
    }

    /**
     * Pause steps reuse the state's max value as their duration; distance and sprintCount stay 0.
     */
    protected WorkoutStepListItem(Context context, StepState stepState) {
        this.context = context;
        this.time = (int)stepState.getMaxValue();
        this.isRun = false;
        this.backgroundColorId = R.color.dark_orange;
        this.textColorId = ContextCompat.getColor(context, R.color.primary);
        inject();
    }

    private void inject()
    {
        BaseApplication.get(context).appInjector().inject(this);
    }

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public void setBackgroundColorId(int backgroundColorId) {
        this.backgroundColorId = backgroundColorId;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Localize string representation of distance.
     */
    public String getDistanceAsString() {
        // Needs distanceFormatter, which is only set once inject() has run in the constructor.
        return distanceFormatter.localizeRunTitle(distance);
    }

    public float getProgressInPercent() {
        return progress;
    }

    public void setProgressInPercent(float progressInPercent) {
        this.progress = progressInPercent;
    }

    public String getSprintcountAsString() {
        return String.valueOf(sprintCount);
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTimeAsString(){
        // time is treated as seconds; for example, 75 is formatted as "01:15".
        return android.text.format.DateUtils.formatElapsedTime(time);
    }

    public String getTimeAsStringIfGreaterZero(){
        // Zero or negative durations show as an empty string instead of a formatted time.
        if(time <= 0){
            return "";
        }
        return getTimeAsString();

    }

    public String getTimeAsStringInFullMin(){
        return StringFormatter.formatSeconds(time);
    }

    public boolean isRun(){
        return isRun;
    }

    @Override
    @LayoutRes
    public abstract int getLayoutId();
}
