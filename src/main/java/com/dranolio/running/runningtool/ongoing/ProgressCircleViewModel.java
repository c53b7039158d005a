/*
 * Holds the state that the progress circle layout binds to: a current and maximum value for the
 * ring, the text shown for the value, a title and a pause flag, from which two visibility values
 * are derived.
 */
package com.dranolio.running.runningtool.ongoing;

import android.text.TextUtils;
import android.view.View;

public class ProgressCircleViewModel {

    private float currentValue;
    private String displayableValue;
    private float maxValue;
    private String distanceTitle;
    private boolean isPaused;

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }

    public String getDisplayableValue() {
        return displayableValue;
    }

    public void setDisplayableValue(String displayableValue) {
        this.displayableValue = displayableValue;
    }

    public String getDistanceTitle() {
        return distanceTitle;
    }

    public void setDistanceTitle(String distanceTitle) {
        this.distanceTitle = distanceTitle;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Visible only during a pause that has a title; TextUtils.isEmpty treats both null and "" as
     * empty, so a pause with a null title yields INVISIBLE.
     */
    public int isNextVisible() {
        return booleanToVisibility(isPaused && !TextUtils.isEmpty(distanceTitle));
    }

    public int isPauseVisible() {
        return booleanToVisibility(isPaused);
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    /**
     * INVISIBLE rather than GONE, so a hidden view still keeps its layout space and the
     * surrounding views do not shift.
     */
    private int booleanToVisibility(boolean isVisible) {
        return isVisible ? View.VISIBLE : View.INVISIBLE;
    }

}
