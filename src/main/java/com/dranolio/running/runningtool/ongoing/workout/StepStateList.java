/*
 * Tracks a whole workout run as an ordered list of StepStates, a cursor (currentStepIndex)
 * pointing at the active one, and a name, id, completed time and done flag. The summary methods
 * scan the list and look only at steps whose type is 0. setActiveStep moves the cursor by finding
 * a StepState in the list. getCurrentStepState and getStepStateByIndex index straight into the
 * list, so the cursor must stay within its bounds. getRoundStates hands out a read-only view,
 * while addStep and setRoundStates change the backing list.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import com.dranolio.running.models.CompletedWorkoutRound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StepStateList {

    private long completedTime;
    private String name;
    private int currentStepIndex;
    /**
     * Starts as an empty mutable list, so addStep works after either constructor.
     */
    private List<StepState> roundStates = new ArrayList<>();
    private int id;
    private boolean done = false;

    public StepStateList() {
    }

    public StepStateList(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public void addStep(StepState stepState) {
        roundStates.add(stepState);
    }

    public long getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(long completedTime) {
        this.completedTime = completedTime;
    }

    public int getCurrentStepIndex() {
        return currentStepIndex;
    }

    public void setCurrentStepIndex(int currentStepIndex) {
        this.currentStepIndex = currentStepIndex;
    }

    public StepState getCurrentStepState() {
        // Throws IndexOutOfBoundsException when the cursor is outside the list. With an empty
        // list, even index 0 throws.
        return roundStates.get(currentStepIndex);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Adds the currentValue of each type-0 step and skips every other type. For example, two
     * type-0 steps with 1.0 and 0.5 plus a step of another type give 1.5.
     */
    public float getOverallDistance() {
        float overallTime = 0;
        for (StepState stepState : roundStates) {
            if (stepState.getType() == 0) {
                overallTime += stepState.getCurrentValue();
            }
        }
        return overallTime;
    }

    public float getOverallRunTime() {
        float overallTime = 0;
        for (StepState stepState : roundStates) {
            if (stepState.getType() == 0) {
                // Each elapsed time is cut to a whole number before it is added, so 10.7 and 20.6
                // sum to 30, not 31.3.
                overallTime += (int) stepState.getCurrentElapsedTime();
            }
        }
        return overallTime;
    }

    /**
     * Counts type-0 steps from the cursor onward, including the current step. For example, types
     * [0,1,0,1,0] with the cursor at 2 give 2.
     */
    public int calcRemainingIntervals() {
        int found = 0;
        for (int i = getCurrentStepIndex(); i < getRoundStates().size(); i++) {
            if (getRoundStates().get(i).getType() == 0) {
                found++;
            }
        }
        return found;
    }

    /**
     * Counts type-0 steps across the whole list, ignoring the cursor. For example, four of them
     * give 2, and none at all also gives 0.
     */
    public int getHalfIntervals() {
        int found = 0;
        for (StepState state : getRoundStates()) {
            if (state.getType() == 0) {
                found++;
            }
        }
        // half of the counted intervals, or 0 if the count is odd
        if (found % 2 == 0) {
            return found / 2;
        }
        return 0;
    }

    public List<StepState> getRoundStates() {
        // Returns a view over the live list. Steps added later show through it, but calling add or
        // remove on the view throws UnsupportedOperationException.
        return Collections.unmodifiableList(roundStates);
    }

    public void setRoundStates(List<StepState> states) {
        // The given list is stored as is, not copied. Later changes the caller makes to it are
        // visible here.
        roundStates = states;
    }

    public StepState getStepStateByIndex(int index) {
        return roundStates.get(index);
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setActiveStep(StepState stepState) {
        // StepState does not override equals, so contains and indexOf match this exact instance.
        // The cursor moves to its first occurrence.
        if (roundStates.contains(stepState)) {
            currentStepIndex = roundStates.indexOf(stepState);
        } else {
            // If the step is not in the list, the cursor is left unchanged.
            throw new RuntimeException(
                    "You tried to activate a step that is not present. StepState: " + stepState);
        }
    }

    /**
     * Each type-0 step becomes one round carrying the step's id and its elapsed time cut to an
     * int. Rounds keep list order, and other step types are left out.
     */
    public List<CompletedWorkoutRound> toCompletedWorkoutRounds() {
        List<CompletedWorkoutRound> completedWorkoutRounds = new ArrayList<>();
        for (StepState stepState : getRoundStates()) {
            if (stepState.getType() != 0) {
                continue;
            }
            int id = stepState.getId();
            int duration = (int) stepState.getCurrentElapsedTime();
            completedWorkoutRounds.add(new CompletedWorkoutRound(id, duration));
        }

        return completedWorkoutRounds;
    }
}
