/*
 * Holds one step of a run: whether it is a run or a pause, its value, its id, the names of this
 * step and the following one, and the following step's value. The name getters return names
 * lowercased and turn empty or null names into null. The no-argument constructor and the setters
 * let parceling rebuild an instance field by field.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import org.parceler.Parcel;

@Parcel
public class Step {

    /**
     * These are the two values stepType takes in this package; StepType marks the fields,
     * parameters and methods that hold them.
     */
    public static final int STEP_TYPE_RUN = 0;
    public static final int STEP_TYPE_PAUSE = 1;

    @StepType
    private int stepType;
    @Nullable
    private String currentStepName;
    @Nullable
    private String nextStepName;
    /**
     * Boxed so that a step with no following step can hold null here.
     */
    private Integer nextStepValue;
    private int id;
    private float value;

    public Step() {
    }

    /**
     * For a step with no following step, the next name and next value stay null.
     */
    public Step(int id, float value, @StepType int stepType, @Nullable String currentStepName) {
        this(id, value, stepType, currentStepName, null, null);
    }

    public Step(int id, float value, @StepType int stepType, @Nullable String currentStepName, @Nullable String nextStepName, @Nullable final Integer nextStepValue) {
        this.id = id;
        this.value = value;
        this.stepType = stepType;
        this.currentStepName = currentStepName;
        this.nextStepName = nextStepName;
        this.nextStepValue = nextStepValue;
    }

    @Nullable
    public String getCurrentStepName() {
        // toLowerCase with no argument uses the default locale.
        return TextUtils.isEmpty(currentStepName) ? null : currentStepName.toLowerCase();
    }

    public void setCurrentStepName(@Nullable String currentStepName) {
        this.currentStepName = currentStepName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Nullable
    public String getNextStepName() {
        return TextUtils.isEmpty(nextStepName) ? null : nextStepName.toLowerCase();
    }

    public void setNextStepName(@Nullable String nextStepName) {
        this.nextStepName = nextStepName;
    }

    @Nullable
    public Integer getNextStepValue() {
        return nextStepValue;
    }

    public void setNextStepValue(Integer nextStepValue) {
        this.nextStepValue = nextStepValue;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    /**
     * Returns the same value as getStepType.
     */
    @StepType
    public int getType() {
        return stepType;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public static int getStepTypePause() {
        return STEP_TYPE_PAUSE;
    }

    public static int getStepTypeRun() {
        return STEP_TYPE_RUN;
    }

    public @interface StepType {}
}
