/*
 * Holds the live progress of one workout step: the elapsed time and current value accumulated so
 * far, plus the Step being tracked. Most getters delegate to that Step, so they throw
 * NullPointerException while step is unset, as it is after the no-arg constructor until setStep
 * runs. The no-arg constructor and setters let the parcel wrapper rebuild it field by field.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.support.annotation.Nullable;

import org.parceler.Parcel;

@Parcel
public class StepState {

    private float currentElapsedTime;
    private float currentValue;

    private Step step;


    public StepState() {
    }

    public StepState(Step step) {
        this.step = step;
    }

    public float getCurrentElapsedTime() {
        return currentElapsedTime;
    }

    public void setCurrentElapsedTime(float time) {
        currentElapsedTime = time;
    }

    @Nullable
    public String getCurrentStepName() {
        return step.getCurrentStepName();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(float value) {
        currentValue = value;
    }

    public int getId() {
        return step.getId();
    }

    /**
     * The step's own value is returned here, not the accumulated currentValue.
     */
    public float getMaxValue() {
        return step.getValue();
    }

    @Nullable
    public String getNextStepName() {
        return step.getNextStepName();
    }

    @Nullable
    public Integer getNextStepValue() {
        return step.getNextStepValue();
    }

    public Step getStep() {
        return step;
    }

    public void setStep(Step step) {
        this.step = step;
    }

    @Step.StepType
    public int getType() {
        return step.getType();
    }

}
