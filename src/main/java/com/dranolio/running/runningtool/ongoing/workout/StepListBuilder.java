/*
 * Turns a free run, a single distance run or a workout's rounds into the ordered step list the
 * ongoing run moves through. It also turns rounds into a list of step states. For workouts, each
 * run step and each pause that is not last carries the next round's name and distance, so every
 * such step knows what follows.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import com.dranolio.running.models.Round;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.Workout;

import java.util.ArrayList;
import java.util.List;

public final class StepListBuilder {

    private StepListBuilder() {
    }

    /**
     * A free run is one run step with id 0, value 0 and no name.
     */
    public static ArrayList<Step> build() {
        final ArrayList<Step> freeRun = new ArrayList<>(1);
        freeRun.add(new Step(0, 0f, Step.STEP_TYPE_RUN, null));
        return freeRun;
    }

    public static ArrayList<Step> build(Run run) {
        final ArrayList<Step> freeRun = new ArrayList<>(1);
        freeRun.add(new Step(run.getId(), run.getDistance(), Step.STEP_TYPE_RUN, run.getName()));
        return freeRun;
    }

    /**
     * Example: rounds A (400, rest 60) and B (800, rest 0) give run A with next B and 800, then
     * pause 60 with next B and 800, then run B with no next step. A round with zero rest adds no
     * pause. An empty rounds list gives an empty step list.
     */
    public static ArrayList<Step> build(Workout workout) {
        final ArrayList<Step> intervalRun = new ArrayList<>(1);
        final List<Round> rounds = workout.getRounds();
        for (int i = 0; i < rounds.size(); i++) {
            Round round = rounds.get(i);
            if (i < rounds.size() - 1) {
                intervalRun.add(new Step(round.id(), round.distance(), Step.STEP_TYPE_RUN, rounds.get(i).name(),
                        rounds.get(i + 1).name(), rounds.get(i + 1).distance()));
            } else {
                intervalRun.add(new Step(round.id(), round.distance(), Step.STEP_TYPE_RUN, round.name()));
            }

            if (rounds.get(i).rest() != 0) {
                if (i < rounds.size() - 1) {
                    intervalRun.add(new Step(round.id(), round.rest(), Step.STEP_TYPE_PAUSE, rounds.get(i).name(),
                            rounds.get(i + 1).name(), rounds.get(i + 1).distance()));
                } else {
                    // Pause after the last round has no name and no next step
                    intervalRun.add(new Step(round.id(), round.rest(), Step.STEP_TYPE_PAUSE, null));
                }
            }
        }
        return intervalRun;
    }

    /**
     * Unlike build(Workout), this adds a pause state after every round, even when its rest is
     * zero. Both states of a round get that round's time as elapsed time and their own step value
     * as current value. Null rounds give an empty list.
     */
    public static StepStateList buildStepStateList(final List<Round> rounds) {
        final StepStateList steps = new StepStateList();
        if (rounds != null) {
            for (final Round round : rounds) {
                Step step = new Step(round.id(), round.distance(), Step.STEP_TYPE_RUN, round.name());
                StepState state = new StepState(step);
                state.setCurrentValue(step.getValue());
                state.setCurrentElapsedTime(round.time());
                steps.addStep(state);

                step = new Step(round.id(), round.rest(), Step.STEP_TYPE_PAUSE, round.name());
                state = new StepState(step);
                state.setCurrentValue(step.getValue());
                state.setCurrentElapsedTime(round.time());
                steps.addStep(state);
            }
        }
        return steps;
    }
}
