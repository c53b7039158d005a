/*
 * Builds workouts from JSON and checks how the step list builder turns each round into a run step
 * followed by a rest step, and what each step reports about the one after it.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranolio.running.models.Workout;
import com.dranolio.running.util.RunningGson;

import org.junit.Test;

import java.util.List;

public class StepListBuilderTest {

    /**
     * Splices the given round objects into a workout's rounds array and parses the result with the
     * app's Gson setup.
     */
    private static Workout workout(String rounds) {
        return RunningGson.createGson().fromJson(
                "{\"id\":7,\"name\":\"Intervals\",\"free\":true,\"rounds\":[" + rounds + "]}", Workout.class);
    }

    @Test
    public void roundsBecomeRunAndRestStepsPointingToTheNextRound() {
        List<Step> steps = StepListBuilder.build(workout(
                "{\"id\":1,\"name\":\"A\",\"distance\":400,\"rest\":60,\"time\":0},"
                        + "{\"id\":2,\"name\":\"B\",\"distance\":200,\"rest\":0,\"time\":0}"));

        // Round B has rest 0, so it yields no rest step: two rounds give three steps, not four.
        assertEquals(3, steps.size());
        assertEquals(Step.STEP_TYPE_RUN, steps.get(0).getStepType());
        assertEquals(400f, steps.get(0).getValue(), 0f);
        // The run step names the next round, B, in lower case, while the rest step after it
        // reports B's distance of 200.
        assertEquals("b", steps.get(0).getNextStepName());
        assertEquals(Step.STEP_TYPE_PAUSE, steps.get(1).getStepType());
        assertEquals(60f, steps.get(1).getValue(), 0f);
        assertEquals(Integer.valueOf(200), steps.get(1).getNextStepValue());
        assertEquals(Step.STEP_TYPE_RUN, steps.get(2).getStepType());
        assertNull(steps.get(2).getNextStepName());
    }

    @Test
    public void restAfterTheLastRoundHasNoNextStep() {
        List<Step> steps = StepListBuilder.build(workout(
                "{\"id\":1,\"name\":\"A\",\"distance\":400,\"rest\":90,\"time\":0}"));

        assertEquals(2, steps.size());
        assertEquals(Step.STEP_TYPE_PAUSE, steps.get(1).getStepType());
        assertNull(steps.get(1).getNextStepValue());
    }
}
